// Stand-in for the loading app's store of pushed messages: the one member called, a message's status.
package com.cyrotec.app.push.dao;

public interface IPollingMsgDao {
    void updateStatus(String msgId, String status);
}
