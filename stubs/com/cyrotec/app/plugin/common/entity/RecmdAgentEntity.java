// Stand-in for the loading app's entity RecmdAgentEntity: a goods source's recommended agent, the
// fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

public class RecmdAgentEntity {
    public RecmdUser recommend_user;
    public int agent_count;

    public static class RecmdUser {
        public String customer_id;
        public String user_name;
        public String introduction;
        public String user_portrait;
    }
}
