// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: extracts the component's MATLAB functions and runs
 * each call in GNU Octave's <code>octave-cli</code>, with the dicom package.
 */
public class MWMCR implements Disposable {

    /** The folder that the component's .m files were extracted to. */
    private final File fDirectory;

    private volatile boolean fDisposed;

    private MWMCR(File directory) {
        fDirectory = directory;
    }

    /**
     * Extracts the .m files of the component's archive and returns a runtime for them.
     * @param options Where the archive is read from and extracted to.
     * @param componentClass The component's class.
     * @param name The component's name, which names its archive.
     * @param id The component's id.
     * @param version The runtime's version.
     * @return The component's runtime.
     * @throws MWException The archive was not found or could not be extracted.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String name, String id, int[] version) throws MWException {
        File directory = options.getExtractLocation().getDirectory(id);
        try (InputStream ctf = options.getCtfSource().open(name)) {
            if (ctf == null) {
                throw new MWException("The component's archive " + name + ".ctf was not found");
            }
            directory.mkdirs();
            ZipInputStream zip = new ZipInputStream(ctf);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".m")) {
                    Files.copy(zip, new File(directory, new File(entry.getName()).getName()).toPath(),
                               StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Could not extract " + name + ".ctf: " + e.getMessage());
        }
        return new MWMCR(directory);
    }

    /**
     * Runs a MATLAB function with <code>nargout = lhs.size()</code>, in the
     * working directory, printing what it prints to standard output.
     * @param lhs Set to the function's outputs: a scalar as a Double, any other as a double[].
     * @param rhs The function's inputs: Strings and Numbers.
     * @param signature The function.
     * @throws MWException The function raised an error, or Octave could not run it.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The component has been disposed");
        }
        StringBuilder call = new StringBuilder(signature.fName).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            Object in = rhs.get(i);
            call.append(i > 0 ? ", " : "")
                .append(in instanceof String ? quote((String) in) : String.valueOf(((Number) in).doubleValue()));
        }
        StringBuilder outs = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++) {
            outs.append(i > 1 ? ", o" : "o").append(i);
        }
        try {
            File result = File.createTempFile("evtaTo", ".out");
            try {
                String file = quote(result.getPath());
                String script = "try\n pkg load dicom\n addpath(" + quote(fDirectory.getPath()) + ");\n "
                    + (lhs.isEmpty() ? "" : "[" + outs + "] = ") + call + ");\n o = {" + outs + "};\n"
                    + " f = fopen(" + file + ", 'w');\n"
                    + " for i = 1:numel(o), v = double(o{i}); fprintf(f, '%d', numel(v));"
                    + " fprintf(f, ' %.17g', v); fprintf(f, '\\n'); end\n fclose(f);\n"
                    + "catch e\n f = fopen(" + file + ", 'w'); fprintf(f, 'error\\n%s', e.message); fclose(f);\nend\n";
                Process octave = new ProcessBuilder(
                        "octave-cli", "--quiet", "--norc", "--no-history", "--eval", script)
                    .redirectErrorStream(true).start();
                InputStream printed = octave.getInputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = printed.read(buffer)) > 0; ) {
                    System.out.write(buffer, 0, n);
                }
                System.out.flush();
                int code = octave.waitFor();
                List<String> lines = Files.readAllLines(result.toPath(), StandardCharsets.UTF_8);
                if (code != 0) {
                    throw new MWException("octave-cli exited with " + code);
                }
                if (!lines.isEmpty() && lines.get(0).equals("error")) {
                    throw new MWException(String.join("\n", lines.subList(1, lines.size())));
                }
                for (int i = 0; i < lhs.size(); i++) {
                    String[] values = lines.get(i).trim().split(" ");
                    double[] value = new double[Integer.parseInt(values[0])];
                    for (int j = 0; j < value.length; j++) {
                        value[j] = Double.parseDouble(values[j + 1]);
                    }
                    // In this stub, outputs come back as a Double or a flat double[], and a matrix
                    // loses its shape, so a 2 x 3 matrix becomes a double[6] in column order. The
                    // MATLAB Runtime's javabuilder returns MWArray objects, such as
                    // MWNumericArray, instead.
                    lhs.set(i, value.length == 1 ? value[0] : value);
                }
            } finally {
                result.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Could not run octave-cli: " + e.getMessage());
        }
    }

    /**
     * Runs a MATLAB function with the command-line arguments as char arrays and no outputs.
     * @param signature The function.
     * @param args The command-line arguments.
     * @throws MWException The function raised an error, or Octave could not run it.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /**
     * @param rhs The inputs to a MATLAB function.
     * @param signature The function.
     * @return The inputs as a List.
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Disposes the runtime: later calls throw MWException. */
    @Override
    public void dispose() {
        fDisposed = true;
    }

    /** Returns <code>s</code> as a MATLAB char array literal. */
    private static String quote(String s) {
        return "'" + s.replace("'", "''") + "'";
    }
}
