// Stand-in for the ads SDK's ad load error.
package s3;

public class j_2 extends a_2 {
}
