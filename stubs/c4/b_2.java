// Stand-in for the ads SDK's interstitial load callback: u = failed, w = loaded.
package c4;

import s3.j_2;

public abstract class b_2 {
    public abstract void u(j_2 error);

    public abstract void w(Object ad);
}
