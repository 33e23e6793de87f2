// Stand-in for the loading app's API object marker.
package com.cyrotec.app.internet.api;

public interface IAPIObject {
}
