/*
 * Holds one device status report decoded from JSON by Gson, each field bound to the wire key in
 * its SerializedName, which often differs from the Java name, e.g. cablespeed to cableSpeed and
 * bboat_sta to boatSta. Gson fills the fields and the app reads them through getters. Most fields
 * also have setters, but workState, isCapturing and shootMode have only getters, so their values
 * come solely from deserialization. Serializable lets a decoded snapshot travel through Java
 * serialization.
 */
package app.protocol;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CameraStatusBean2 implements Serializable {

    /**
     * Integer codes here and in the other int fields pass through unchecked, and their meanings
     * belong to the device; except for batRemain, a missing key leaves 0.
     */
    @SerializedName("roller_status")
    private int rollerStatus;
    @SerializedName("led_status")
    private boolean ledStatus;    // 前照灯状态（开启：true，关闭：false）
    @SerializedName("inf")
    private boolean inf;
    @SerializedName("cablespeed")
    private int cableSpeed ;      // 出线速度
    @SerializedName("is_recording")
    private boolean isRecording; // 是否正在录制
    @SerializedName("recordingtime")
    private int recordingTime;    // 视频录制时长
    /**
     * -1 marks the value as not reported. Gson builds the object through the implicit no-arg
     * constructor, so this initializer runs and the -1 survives when the JSON has no bat_remain
     * key.
     */
    @SerializedName("bat_remain")
    private int batRemain = -1;   // 电池剩余量
    @SerializedName("lamp_status")
    private boolean lampStatus;   // 补光灯状态（开启：true，关闭：false）
    /**
     * Boxed, so a missing or null temp stays null; assigning getTemp() to a double then throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("temp")
    private Double temp;      // 温度
    /**
     * Boxed for the same reason as temp, with the same null rule.
     */
    @SerializedName("depth")
    private Double depth;     // 深度
    @SerializedName("homesta")
    private boolean homeSta;
    @SerializedName("taskstatus")
    private int taskStatus;       // 航点任务状态
    /**
     * roll, pitch and yaw are primitive, so a missing key reads as 0.0, which cannot be told apart
     * from a real zero angle.
     */
    @SerializedName("roll")
    private double roll;          // 滚转角
    @SerializedName("pitch")
    private double pitch;         // 俯仰角
    @SerializedName("yaw")
    private double yaw;           // 航向角
    @SerializedName("bboat_sta")
    private boolean boatSta;
    @SerializedName("compStat")
    private boolean compStat;    // 电子罗盘状态
    /**
     * Boxed like cardFree, so either can be null; used space is total minus free, e.g. 32000 and
     * 8000 give 24000, in whatever unit the device sends.
     */
    @SerializedName("cardtotal")
    private Long cardTotal;      // TF卡总容量
    @SerializedName("cardfree")
    private Long cardFree;       // TF卡剩余容量
    @SerializedName("motorerr")
    private int motorErr;        // 电机错误码
    @SerializedName("rovstatus")
    private int rovStatus;       // ROV 总状态
    @SerializedName("can_record")
    private int canRecord;       // 是否可以录制视频
    @SerializedName("stop_by")
    private int stopBy;          // 航点停止模式
    @SerializedName("error_code")
    private int errorCode;       // 报错信息
    @SerializedName("workstate")
    private int workState;       // the camera's work state (F1 control screen)
    @SerializedName("is_capturing")
    private boolean isCapturing; // taking a photo
    @SerializedName("shootmode")
    private int shootMode;

    public boolean isLampStatus() {
        return lampStatus;
    }

    public boolean isHomeSta() {
        return homeSta;
    }

    public boolean isCompStat() {
        return compStat;
    }

    public boolean isBoatSta() {
        return boatSta;
    }

    public boolean isLedStatus() {
        return ledStatus;
    }

    public boolean isInf() {
        return inf;
    }

    public int getRollerStatus() {
        return rollerStatus;
    }

    public int getRovStatus() {
        return rovStatus;
    }

    public Double getTemp() {
        return temp;
    }

    public double getYaw() {
        return yaw;
    }

    public double getRoll() {
        return roll;
    }

    public double getPitch() {
        return pitch;
    }

    public Long getCardTotal() {
        return cardTotal;
    }

    public Long getCardFree() {
        return cardFree;
    }

    public void setRollerStatus(int rollerStatus) {
        this.rollerStatus = rollerStatus;
    }

    public void setLedStatus(boolean ledStatus) {
        this.ledStatus = ledStatus;
    }

    public void setInf(boolean inf) {
        this.inf = inf;
    }

    public int getCableSpeed() {
        return cableSpeed;
    }

    public void setCableSpeed(int cableSpeed) {
        this.cableSpeed = cableSpeed;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * The setter drops the is prefix of the field, so bean-style tools see this property as
     * recording.
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setBatRemain(int batRemain) {
        this.batRemain = batRemain;
    }

    public int getBatRemain() {
        return batRemain;
    }

    public void setLampStatus(boolean lampStatus) {
        this.lampStatus = lampStatus;
    }

    public Double getDepth() {
        return depth;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setHomeSta(boolean homeSta) {
        this.homeSta = homeSta;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The float overloads widen into the double field, so setYaw(1.1f) stores 1.100000023841858
     * rather than 1.1, while the double overloads further down keep the exact value. The same
     * holds for setRoll and setPitch.
     */
    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setBoatSta(boolean boatSta) {
        this.boatSta = boatSta;
    }

    public void setCompStat(boolean compStat) {
        this.compStat = compStat;
    }

    public void setCardTotal(Long cardTotal) {
        this.cardTotal = cardTotal;
    }

    public void setCardFree(Long cardFree) {
        this.cardFree = cardFree;
    }

    public int getMotorErr() {
        return motorErr;
    }

    public void setMotorErr(int motorErr) {
        this.motorErr = motorErr;
    }

    public void setTemp(Double temp) {
        this.temp = temp;
    }

    public void setRovStatus(int rovStatus) {
        this.rovStatus = rovStatus;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    /**
     * This overloads setYaw(float): a float argument picks the float version, and so does an int
     * or long, because widening to float is the more specific match.
     */
    public void setYaw(double yaw) {
        this.yaw = yaw;
    }

    public void setDepth(Double depth) {
        this.depth = depth;
    }

    public void setRoll(double roll) {
        this.roll = roll;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public int getCanRecord() {
        return canRecord;
    }

    public void setCanRecord(int canRecord) {
        this.canRecord = canRecord;
    }

    public int getStopBy() {
        return stopBy;
    }

    public void setStopBy(int stopBy) {
        this.stopBy = stopBy;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getWorkState() {
        return workState;
    }

    public boolean isCapturing() {
        return isCapturing;
    }

    public int getShootMode() {
        return shootMode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints under the label F1CameraStatusBean, mostly with wire key names, and stops at
        // rovstatus, so canRecord, stopBy, errorCode, workState, isCapturing and shootMode never
        // appear in the output.
        return "F1CameraStatusBean{" +
                "rollerStatus=" + rollerStatus +
                ", ledStatus=" + ledStatus +
                ", inf=" + inf +
                ", cablespeed=" + cableSpeed +
                ", isRecording=" + isRecording +
                ", recordingtime=" + recordingTime +
                ", bat_remain=" + batRemain +
                ", lamp_status=" + lampStatus +
                ", temp=" + temp +
                ", depth=" + depth +
                ", homesta=" + homeSta +
                ", taskstatus=" + taskStatus +
                ", roll=" + roll +
                ", pitch=" + pitch +
                ", yaw=" + yaw +
                ", bboat_sta=" + boatSta +
                ", compStat=" + compStat +
                ", cardtotal=" + cardTotal +
                ", cardfree=" + cardFree +
                ", motorerr=" + motorErr +
                ", rovstatus=" + rovStatus +
                '}';
    }

}
