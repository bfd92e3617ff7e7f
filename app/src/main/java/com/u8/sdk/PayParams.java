/*
 * Holds one purchase. The game fills it, and U8Pay sends every field except orderID to the U8
 * server's /pay/getOrderID. U8Pay then writes the returned order ID into orderID and passes this
 * same object on to YSDK's pay. Int fields go out as decimal strings, so a price of 600 is sent as
 * "600".
 */
package com.u8.sdk;

/**
 * One purchase as the game asks for it; U8Pay sets the order ID the U8 server gives.
 */
public class PayParams {

    /**
     * Count of items bought, sent as buyNum.
     */
    private int buyNum;
    private int coinNum;
    private String extension;
    private int price;
    /**
     * Sent under the key "productID", with a capital D.
     */
    private String productId;
    private String productName;
    private String roleId;
    /**
     * An int here, sent as a string; UserExtraData keeps role level as a String.
     */
    private int roleLevel;
    private String roleName;
    /**
     * A String here, while UserExtraData keeps the server ID as an int.
     */
    private String serverId;
    private String serverName;
    private String vip;
    /**
     * Stays null until U8Pay reads data.orderID from the server's reply, and stays null if that
     * reply has none.
     */
    private String orderID;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /** Game coins per price unit; 1 in this build. */
    public int getRatio() {
        return 1;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
