/*
 * Role login payload whose avatortoJson serializes the whole object with a new Gson. Default Gson
 * writes every non-static, non-transient field, whether private or volatile, and skips null
 * values. So the two volatile fields appear next to the server and role fields, and a null
 * adjustInfo is left out.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.Map;

public class RoleLoginRequest implements JsonPayload {
    volatile boolean enbaleServiceUnbind = false;
    private volatile float aliyunPositionMin = 0;

    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public Map<String, String> adjustInfo;


    public RoleLoginRequest(String serverId, String serverName, String roleId, String roleName, Map<String, String> adjustInfo) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.adjustInfo = adjustInfo;
    }

    @Override
    public String avatortoJson() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
