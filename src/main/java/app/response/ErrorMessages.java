/*
 * Turns a Throwable from a network call into a localized message for display, chosen by exception
 * type with the server-error text as fallback.
 */
package app.response;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

public class ErrorMessages {
    /**
     * 获取错误信息
     */
    public static String getErrorMessage(Throwable e) {
        // Fallback for any type not matched below, for example an IOException other than the two
        // socket cases.
        String errorMessage = App.getAppContext().getString(R.string.server_error);
        if (e instanceof UnknownHostException) {
            errorMessage = App.getAppContext().getString(R.string.network_not_available);
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = App.getAppContext().getString(R.string.network_timeout);
        } else if (e instanceof HttpException) {
            errorMessage = getHttpErrorMessage((HttpException) e);
        } else if (e instanceof ParseException || e instanceof JSONException || e instanceof JsonParseException) {
            errorMessage = App.getAppContext().getString(R.string.data_parse_error);
        }
        return errorMessage;
    }

    public static String getHttpErrorMessage(HttpException e) {
        // Status 300 to 599 maps to the generic server-error text, e.g. 404 or 503; any other code
        // keeps the HTTP reason phrase from e.message().
        return (e.code() >= 300 && e.code() < 600) ? App.getAppContext().getString(R.string.server_error) : e.message();
    }

}
