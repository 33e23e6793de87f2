// Stand-in for the loading app's rx bus: the contract of a generated X$$EventBinder.
package com.cyrotec.app.rxbus;

public interface IEventBinder<T> {
    UnBinder binding(T target);
}
