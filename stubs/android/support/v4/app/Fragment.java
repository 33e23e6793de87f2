// Stand-in for the support library's Fragment, which Glide 3's binary names (the project's
// fragments are androidx fragments, none of them this one).
package android.support.v4.app;

public class Fragment {
}
