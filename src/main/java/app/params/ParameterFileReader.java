/*
 * Loads parameters from a text file of name,value lines into a list that is cleared on every read.
 * load returns false when storage is not mounted or the file cannot be opened or read. A malformed
 * line is logged and skipped without stopping the read. getHeaders and getTitle expose the
 * parameter file list and the directory from ParamFileUtils.
 */
package app.params;

import com.evmedor.seltalio.drone.params.Parameter;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ParameterFileReader implements ParameterLoader.ParameterBatch {
    public static final String TAG = "e";
    public List<Parameter> parameters = new ArrayList<>();

    public final void parseLine(String line) throws Exception {
        String[] values = splitLine(line);
        // Only the name is trimmed here, because Double.valueOf ignores surrounding whitespace;
        // "RATE_P, 0.15" yields RATE_P and 0.15.
        this.parameters.add(new Parameter(values[0], Double.valueOf(values[1]), 0));
    }

    public final void readParameters(BufferedReader reader) throws IOException {
        this.parameters.clear();
        while (true) {
            String line = reader.readLine();
            if (line != null) {
                try {
                    parseLine(line);
                } catch (Exception ex) {
                    Logger.e(ex.getMessage());
                }
            } else {
                return;
            }
        }

    }

    public final String[] splitLine(String line) throws Exception {
        String[] fields = line.split(",");
        // A line that does not split into exactly two fields, such as "A,1,2" or a blank line,
        // throws here and is skipped by readParameters.
        if (fields.length == 2) {
            fields[0] = fields[0].trim();
            return fields;
        }
        throw new Exception("Invalid Length");
    }

    @Override
    public boolean load(String path) {
        if (!ParamFileUtils.isStorageMounted()) {
            return false;
        }
        try {
            FileInputStream fis = new FileInputStream(path);
            try {
                readParameters(new BufferedReader(new InputStreamReader(fis, Charset.defaultCharset())));
            } finally {
                // Closing in finally releases the file even when reading throws.
                fis.close();
            }
            return true;
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
            return false;
        }
    }

    @Override
    public String[] getHeaders() {
        return ParamFileUtils.listParamFiles();
    }

    @Override
    public String getTitle() {
        return ParamFileUtils.getParamDir();
    }

    public List<Parameter> getParameters() {
        return this.parameters;
    }
}
