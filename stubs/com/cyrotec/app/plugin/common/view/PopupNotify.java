// Stand-in for the loading app's notice popup; the plug-in only declares a field of this type.
package com.cyrotec.app.plugin.common.view;

public class PopupNotify {
}
