package com.cyrotec.app.mass.user_auth.linstener;

/**
 * The keyboard watcher the video pages hold a field of; nothing in them creates or calls one.
 */
public interface KeyboardChangeListener {
}
