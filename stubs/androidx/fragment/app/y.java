// Stand-in for the ads SDK's full-screen content callback: t = dismissed, v = failed to show.
package androidx.fragment.app;

import s3.a_2;

public abstract class y {
    public abstract void t();

    public abstract void v(a_2 error);
}
