// Stand-in for the ads SDK's ad error.
package s3;

public class a_2 {
}
