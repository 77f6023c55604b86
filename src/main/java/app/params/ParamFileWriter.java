/*
 * Saves a list of parameters as a text file in the parameter folder, writing a "#NOTE:" timestamp
 * line and then one "name , value" line per parameter.
 */
package app.params;

import com.evmedor.seltalio.drone.params.Parameter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

import com.orhanobut.logger.Logger;

public class ParamFileWriter {

    public static final String TAG = "f";

    public List<Parameter> parameters;

    public ParamFileWriter(List<Parameter> params) {
        this.parameters = params;
    }

    public boolean save(String filename) {
        try {
            if (ParamFileUtils.isStorageMounted()) {
                // Adds ".param" when missing, so "mission" becomes "mission.param".
                if(!filename.endsWith(ParamFileUtils.PARAM_EXTENSION)) {
                    filename += ParamFileUtils.PARAM_EXTENSION;
                }
                try (FileOutputStream stream = ParamFileUtils.createParamStream(filename)) {
                    writeNote(stream);
                    writeParameters(stream);
                }
                return true;
            }
        } catch(Exception e) {
            Logger.e(e.getMessage());
        }
        return false;
    }

    public final void writeNote(FileOutputStream stream) throws IOException {
        String time = ParamFileUtils.timestamp();
        String note = "#NOTE: " + time + "\n";
        stream.write(note.getBytes(Charset.defaultCharset()));
    }

    public final void writeParameters(FileOutputStream stream) throws IOException {
        for(Parameter param : parameters) {
            // Locale.ENGLISH keeps a dot as the decimal separator and %f prints six decimals, e.g.
            // "RATE , 0.150000" for a value of 0.15.
            String line = String.format(Locale.ENGLISH, "%s , %f\n", param.getName(), param.getValue());
            stream.write(line.getBytes(Charset.defaultCharset()));
        }
    }
}
