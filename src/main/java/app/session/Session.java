/*
 * Records one network request: its host and address, connection detail, Date pairs for each phase
 * (DNS, connect, send, response, read), upload and download byte and time counters, and status,
 * error and confidence labels. Phase durations are worked out on demand by passing each start/end
 * pair to TimeUtils.between. The inherited TimeSpan start and end give the overall duration used
 * for average speed. applyMetadata is the only method here that fills metadata and payloadSize,
 * and payloadSize caps getTotalBytes, so byte totals depend on it having run. The parent field
 * lets one session point to another.
 */
package app.session;

import util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

import connection.ConnectionDetail;
import network.ResponseMetadata;

/**
 * 单独的会话对象, 服务器地址/身份/阶段耗时/上下行字节数
 *
 */
public class Session extends TimeSpan {
    /**
     * These markers are matched by substring in isSure and isMaybe, so a confidence string holding
     * both words makes both checks true.
     */
    public static final String CONFIDENCE_SURE = "forsure";
    public static final String CONFIDENCE_MAYBE = "maybe";

    /**
     * Filled by applyMetadata, which builds it with null passed as the body argument.
     */
    public ResponseMetadata metadata;

    /**
     * Null input leaves metadata and payloadSize untouched. Otherwise a new ResponseMetadata is
     * built from the url, method, headers and protocol, and the start and end times are carried
     * over. payloadSize becomes the character length of the headers rendered as JSON plus the body
     * byte count; for example, headers serialising to 40 characters and a 200-byte body give 240.
     */
    public void applyMetadata(ResponseMetadata _metadata) {
        if (_metadata == null) return;
        metadata = new ResponseMetadata(_metadata.url, _metadata.method, _metadata.headers, null, _metadata.protocol);
        metadata.startTime = _metadata.startTime;
        metadata.endTime = _metadata.endTime;
        long sz = 0;
        sz += _metadata.headers == null ? 0 : new JSONObject(_metadata.headers).toString().length();
        sz += _metadata.body == null ? 0 : _metadata.body.length;
        this.payloadSize = sz;
    }


    /**
     * These defaults hold until setCategory or setSource replace them.
     */
    public String category = "customized";
    public String source = "unknown";
    public Session parent;
    public Date sendStart;
    public Date sendEnd;
    public long uploadBytes = 0;
    public long downloadBytes = 0;
    public long uploadTime = 0;
    public long downloadTime = 0;
    /**
     * Upper bound for getTotalBytes; it stays 0 until applyMetadata or a direct field write sets
     * it.
     */
    public long payloadSize = 0;
    public Date readStart;
    public Date readEnd;
    /**
     * 会话确信度
     */
    public String confidence;
    public String label;
    public String extra;
    public Integer statusCode;
    public String errorText;
    public Integer priority;
    public Date connectStart;
    public Date connectEnd;
    public ConnectionDetail detail;
    public Date responseEnd;
    public Date responseStart;
    public Date dnsEnd;
    public Date dnsStart;
    public String address;
    public String host;

    public ConnectionDetail getDetail() {
        return detail;
    }

    public Date getResponseEnd() {
        return responseEnd;
    }

    public Date getResponseStart() {
        return responseStart;
    }

    public Date getDnsEnd() {
        return dnsEnd;
    }

    public Date getDnsStart() {
        return dnsStart;
    }

    public String getAddress() {
        return address;
    }

    public String getHost() {
        return host;
    }

    public boolean isSure() {
        return confidence != null && confidence.contains(CONFIDENCE_SURE);
    }

    public boolean isMaybe() {
        return confidence != null && confidence.contains(CONFIDENCE_MAYBE);
    }

    /**
     * Returns the smaller of upload+download and payloadSize. For example, 300 bytes up and 500
     * down against a payload of 600 gives 600, and while payloadSize is still 0 the total is 0.
     */
    public Long getTotalBytes() {
        long payloadSize = getPayloadSize();
        long duplicateUseBytes = uploadBytes + downloadBytes;
        return (duplicateUseBytes <= payloadSize ? duplicateUseBytes : payloadSize);
    }

    /**
     * Sums the recorded upload and download times and clamps a negative sum to 0.
     */
    public Long getTotalTime() {
        long result = uploadTime + downloadTime;
        return result < 0 ? 0 : result;
    }

    /**
     * Divides total bytes through TimeUtils.ratio by the inherited start-to-end duration, not by
     * getTotalTime.
     */
    public Long getAverageSpeed() {
        return TimeUtils.ratio(getTotalBytes(), getDuration());
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setParent(Session parent) {
        this.parent = parent;
    }

    public void setSendEnd(Date sendEnd) {
        this.sendEnd = sendEnd;
    }

    public void setSendStart(Date sendStart) {
        this.sendStart = sendStart;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setReadEnd(Date readEnd) {
        this.readEnd = readEnd;
    }

    public void setReadStart(Date readStart) {
        this.readStart = readStart;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setConnectEnd(Date connectEnd) {
        this.connectEnd = connectEnd;
    }

    public void setConnectStart(Date connectStart) {
        this.connectStart = connectStart;
    }

    public void setDetail(ConnectionDetail detail) {
        this.detail = detail;
    }

    public void setResponseEnd(Date responseEnd) {
        this.responseEnd = responseEnd;
    }

    public void setResponseStart(Date responseStart) {
        this.responseStart = responseStart;
    }

    public void setDnsEnd(Date dnsEnd) {
        this.dnsEnd = dnsEnd;
    }

    public void setDnsStart(Date dnsStart) {
        this.dnsStart = dnsStart;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getCategory() {
        return category;
    }

    public String getSource() {
        return source;
    }

    public Session getParent() {
        return parent;
    }

    public Date getSendEnd() {
        return sendEnd;
    }

    public Date getSendStart() {
        return sendStart;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    /**
     * Every phase-duration method below goes through this; it is final, so subclasses cannot
     * change how phases are measured.
     */
    public final long durationBetween(Date start, Date end) {
        return TimeUtils.between(start, end);
    }

    public long getPayloadSize() {
        return payloadSize;
    }

    public long sendDuration() {
        return durationBetween(sendStart, sendEnd);
    }

    public long readDuration() {
        return durationBetween(readStart, readEnd);
    }

    public long connectDuration() {
        return durationBetween(connectStart, connectEnd);
    }

    public long responseDuration() {
        return durationBetween(responseStart, responseEnd);
    }

    public long dnsDuration() {
        return durationBetween(dnsStart, dnsEnd);
    }

    /**
     * Measures the gap between connectEnd and responseStart, so it spans two phases instead of
     * using one phase's own start/end pair.
     */
    public long waitDuration() {
        return durationBetween(connectEnd, responseStart);
    }

    public Date getReadEnd() {
        return readEnd;
    }

    public Date getReadStart() {
        return readStart;
    }

    public String getConfidence() {
        return confidence;
    }

    public String getLabel() {
        return label;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public Integer getPriority() {
        return priority;
    }

    public ResponseMetadata getMetadata() {
        return metadata;
    }

    public Date getConnectEnd() {
        return connectEnd;
    }

    public Date getConnectStart() {
        return connectStart;
    }
}
