// Stand-in for the loading app's application as the mass module names it (the same app as BaseYMTApp).
package com.cyrotec.app.mass;

import com.cyrotec.app.application.BaseYMTApp;

public class YMTApp extends BaseYMTApp {
}
