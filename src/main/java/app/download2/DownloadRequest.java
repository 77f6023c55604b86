/*
 * Serializable description of one download: source URL, save path, file name, and a random
 * notification id from 0 to 99.
 */
package app.download2;

import java.io.Serializable;
import java.util.Random;

public class DownloadRequest implements Serializable {

    private static final long serialVersionUID = 2072893447591548402L;

    public String url;
    public String savePath;
    public String fileName;
    public int notificationId = new Random().nextInt(100);
}
