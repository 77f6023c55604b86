/*
 * Holds a JSON reply as Gson reads it. The top-level keys data, msg and status fill the outer
 * fields, and the data object fills the nested UserData, whose fields follow the snake_case keys
 * in each @SerializedName. The getters and setters only read and write those fields, with no
 * checks or conversion, so a key missing from the JSON leaves its field at null or 0. Renaming a
 * Java field is harmless, but changing a @SerializedName string changes which JSON key is read.
 */
package net.welrolor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    @SerializedName("data")
    private UserData data;
    /**
     * The JSON key is msg, but the value is read through getMessage.
     */
    @SerializedName("msg")
    private String message;
    /**
     * This is an int, so Gson rejects a non-numeric JSON value here, unlike UserData.status, which
     * is read as a String.
     */
    @SerializedName("status")
    private int status;

    public UserData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Filled from the data object. It is not marked Serializable, unlike LoginResponse.User.
     */
    public static class UserData {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("birthday")
        private String birthday;
        /**
         * Stored as an int, so a JSON number outside the int range fails parsing. The same holds
         * for lastLogin and updatedAt.
         */
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("email")
        private String email;
        /**
         * The id is read as a String here, whereas LoginResponse.User reads the same key as an
         * int.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("last_ip")
        private String lastIp;
        @SerializedName("last_login")
        private int lastLogin;
        @SerializedName("phone")
        private String phone;
        @SerializedName("sex")
        private int sex;
        @SerializedName("status")
        private String status;
        @SerializedName("updated_at")
        private int updatedAt;
        @SerializedName("username")
        private String username;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAvatarUrl() {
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

        public String getId() {
            return id;
        }

        public String getLastIp() {
            return lastIp;
        }

        public int getLastLogin() {
            return lastLogin;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public String getUsername() {
            return username;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAvatarUrl(String avatarUrl) {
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

        public void setId(String id) {
            this.id = id;
        }

        public void setLastIp(String lastIp) {
            this.lastIp = lastIp;
        }

        public void setLastLogin(int lastLogin) {
            this.lastLogin = lastLogin;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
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
