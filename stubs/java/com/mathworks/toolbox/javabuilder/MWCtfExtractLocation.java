// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Where a component's archive is extracted to.
 */
public class MWCtfExtractLocation {

    /** A cache folder under <code>java.io.tmpdir</code>, named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /**
     * @param path The directory to extract to.
     */
    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    /**
     * @param componentId The component's id.
     * @return The folder, named after the component id, that the archive is extracted to.
     */
    public File getDirectory(String componentId) {
        return new File(fPath != null ? fPath : System.getProperty("java.io.tmpdir"), componentId);
    }
}
