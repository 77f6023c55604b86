/*
 * Plain holder for an app update record: APK name, download URL, version name and code, sha1,
 * notes and a force flag.
 */
package com.evmedor.seltalio.upgrade.bean;

public class AppVersion {
    /**
     * APK name, URL and content start as empty strings; the version name and sha1 stay null until
     * they are set, the code starts at 0 and the flag at false.
     */
    private String mApkName = "";
    private String mUrl = "";
    private String mVerName;
    private int mVerCode;
    private String mSha1;
    private String mContent = "";
    private boolean mIsForceUpdate = false;

    /**
     * Only this setter turns null into an empty string, so getContent never returns null; the
     * other setters store null as given.
     */
    public void setContent(String content) {
        if(content == null) {
            mContent = "";
            return;
        }
        mContent = content;
    }

    public String getApkName() {
        return mApkName;
    }

    public String getContent() {
        return mContent;
    }

    public String getSha1() {
        return mSha1;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getVerCode() {
        return mVerCode;
    }

    public String getVerName() {
        return mVerName;
    }

    public boolean isForceUpdate() {
        return mIsForceUpdate;
    }

    public void setApkName(String apk) {
        mApkName = apk;
    }

    public void setForceUpdate(boolean forceUpdate) {
        mIsForceUpdate = forceUpdate;
    }

    public void setSha1(String sha1) {
        mSha1 = sha1;
    }

    public void setUrl(String sourceUrl) {
        mUrl = sourceUrl;
    }

    public void setVerCode(int verCode) {
        mVerCode = verCode;
    }

    public void setVerName(String verName) {
        mVerName = verName;
    }
}
