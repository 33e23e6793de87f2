// Stand-in for the support library's FragmentActivity, which Glide 3's binary names beside the
// platform's Activity (the project's screens are androidx activities, none of them this one).
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
