// Stand-in for the loading app's API request contract.
package com.cyrotec.app.internet.api;

public interface IAPIRequest {
}
