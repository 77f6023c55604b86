/*
 * Models a login reply that Gson fills from JSON. The top-level access_token sits beside a nested
 * user object, which maps to User through the key names in @SerializedName. The accessors only
 * read and write those fields. Both classes implement Serializable, so a parsed reply can be
 * passed wherever Java serialization is used.
 */
package net.welrolor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User implements Serializable {
        @SerializedName("avatar_url")
        private Object avatarUrl;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("email")
        private String email;
        /**
         * This is an int here, while ApiResponse.UserData reads id as a String. Gson rejects a
         * non-numeric id in this class.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("last_ip")
        private String lastIp;
        @SerializedName("last_login")
        private int lastLogin;
        /**
         * The types are swapped compared with ApiResponse.UserData. Here sex is a String and
         * status is an int.
         */
        @SerializedName("sex")
        private String sex;
        @SerializedName("status")
        private int status;
        @SerializedName("updated_at")
        private int updatedAt;
        @SerializedName("username")
        private String username;

        public Object getAvatarUrl() {
            return avatarUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public String getLastIp() {
            return lastIp;
        }

        public int getLastLogin() {
            return lastLogin;
        }

        public String getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatarUrl(Object avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastIp(String lastIp) {
            this.lastIp = lastIp;
        }

        public void setLastLogin(int lastLogin) {
            this.lastLogin = lastLogin;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
