package com.belredex.allysian.data.api.models;

/**
 * The admin rights of a user in one user environment.
 */
public class UserRoleResponse {
    public boolean admin_planet;
    public boolean admin_world;
}
