package start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's MediaStore.Images.Media.getBitmap under Robolectric (robolectric.properties): it
 * decodes the picture the URI names, as the platform does (Robolectric's own gives a blank bitmap,
 * so the picture editor edited and saved a blank picture).
 */
@Implements(MediaStore.Images.Media.class)
public class HostMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
