/*
 * Calls each MATLAB function of the component through MatlabFunction on two DICOM test files, and
 * checks outputs, error messages, loading from a directory and disposal. A fresh MatlabFunction is
 * built before every test, and the TemporaryFolder rule gives each test its own output area.
 * Expected values follow from the pixel layout and tags of loop.dcm described below.
 */
package evtaTo;

import com.mathworks.toolbox.javabuilder.MWException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The component's MATLAB functions, called through MatlabFunction.
 * <p>
 * Test data in src/test/resources, made with Debian's libgdcm-tools and dcmtk.
 * loop.dcm: 4 frames of 64 x 48 8-bit grey, two 5 x 5 squares of 200 on 0,
 * centred on row 16 and columns 24 and 40 of frame 1, moving apart one pixel
 * a frame (loop.raw, written by a short script), JPEG lossless:
 * <pre>
 * gdcmimg --size 64,48,4 --depth 8 -i loop.raw -o loop0.dcm
 * gdcmconv --jpeg loop0.dcm loop.dcm
 * dcmodify -nb -i "(0018,1063)=40" -i "(0018,6011)[0].(0018,6024)=3" -i "(0018,6011)[0].(0018,602c)=0.01" loop.dcm
 * </pre>
 * plain.dcm: one 8 x 8 frame of zeros, no frame-rate or calibration tags:
 * <code>gdcmimg --size 8,8 --depth 8 -i plain.raw -o plain.dcm</code>.
 */
public class MatlabFunctionTest {

    /**
     * The URL path of the classpath resource is handed to the MATLAB functions as a file path.
     */
    private static final String sLoop = resource("loop.dcm");

    private static final String sPlain = resource("plain.dcm");

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    private MatlabFunction fFunction;

    private static String resource(String name) {
        return MatlabFunctionTest.class.getResource("/" + name).getPath();
    }

    @Before
    public void setUp() throws MWException {
        fFunction = new MatlabFunction();
    }

    @Test
    public void manualPixelCalibrationDividesDistanceByPixels() throws MWException {
        // Points (10,10) and (13,14) are 5 pixels apart (3-4-5), and a known distance of 10.0
        // gives 10.0 / 5 = 2.0 per pixel.
        assertEquals(2.0, fFunction.manualPixelCalibration(1, 10, 10, 13, 14, 10.0)[0]);
    }

    @Test
    public void detectFrameRateReadsFrameTimeOrFlagsItsAbsence() throws MWException {
        // A frame time of 40 ms gives 1000 / 40 = 25 frames per second with flag 0. plain.dcm has
        // no tag, so the rate is 0 and the flag is 1.
        assertArrayEquals(new Object[]{25.0, 0.0}, fFunction.detectFrameRate(2, sLoop));
        assertArrayEquals(new Object[]{0.0, 1.0}, fFunction.detectFrameRate(2, sPlain));
    }

    @Test
    public void detectCalibrationReadsUltrasoundRegionOrFlagsItsAbsence() throws MWException {
        // The units code 3 is centimetres in DICOM, so a delta of 0.01 cm per pixel comes back as
        // 0.1 (millimetres).
        assertArrayEquals(new Object[]{0.1, 0.0}, fFunction.detectCalibration(2, sLoop));
        assertArrayEquals(new Object[]{0.0, 1.0}, fFunction.detectCalibration(2, sPlain));
    }

    @Test
    public void errorInMatlabFunctionComesBackAsMWException() {
        try {
            fFunction.detectFrameRate(2, "missing.dcm");
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("missing.dcm"));
        }
    }

    @Test
    public void componentLoadsFromDirectory() throws Exception {
        File dir = fTemp.newFolder();
        try {
            // An empty directory holds no archive, so construction must fail and name evtaTo.ctf.
            new MatlabFunction(dir.getPath());
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("evtaTo.ctf"));
        }
        // The archive shipped beside MatlabFunction is copied in, after which the same directory
        // loads.
        try (InputStream ctf = MatlabFunction.class.getResourceAsStream("evtaTo.ctf")) {
            Files.copy(ctf, new File(dir, "evtaTo.ctf").toPath());
        }
        assertEquals(2.0, new MatlabFunction(dir.getPath()).manualPixelCalibration(1, 10, 10, 13, 14, 10.0)[0]);
    }

    @Test
    public void disposeAllInstancesDisposesEarlierInstances() throws MWException {
        // This disposes the instance made in setUp too, so its next call must fail with a message
        // naming disposal.
        MatlabFunction.disposeAllInstances();
        try {
            fFunction.manualPixelCalibration(1, 10, 10, 13, 14, 10.0);
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("disposed"));
        }
    }

    @Test
    public void decompressNConvertToPathWritesFramesAndFlippedFrames() throws Exception {
        // Neither root nor out exists yet, so the function must create both folders.
        File out = new File(fTemp.getRoot(), "root/out");
        assertEquals(4.0, fFunction.DecompressNConvertToPath(1, sLoop, "loop.dcm", out.getParent(), out.getPath())[0]);
        assertFalse(new File(out, "loop_5.png").exists());
        BufferedImage last = ImageIO.read(new File(out, "loop_4.png"));
        // By frame 4 the left square's centre has moved 3 columns, from column 24 to 21 at row 16.
        // Zero-based sample (20,15) is therefore 200, while (20,32) is background.
        assertEquals(200, last.getRaster().getSample(20, 15, 0));
        assertEquals(0, last.getRaster().getSample(20, 32, 0));

        File flipped = fTemp.newFolder("flipped");
        assertEquals(4.0, fFunction.vFlipDecompressNConvertToPath(1, sLoop, "loop.dcm", fTemp.getRoot().getPath(), flipped.getPath())[0]);
        last = ImageIO.read(new File(flipped, "loop_4.png"));
        // Flipping 48 rows maps row 16 to 48 - 16 + 1 = 33, so the two samples swap.
        assertEquals(0, last.getRaster().getSample(20, 15, 0));
        assertEquals(200, last.getRaster().getSample(20, 32, 0));
    }

    @Test
    public void mainWritesFramesBesideTheFile() throws Exception {
        File scan = new File(fTemp.getRoot(), "scan.dcm");
        Files.copy(new File(sLoop).toPath(), scan.toPath());
        // Frames go to a folder named after the file without its extension, beside the file.
        MatlabFunction.main(new String[]{scan.getPath()});
        assertTrue(new File(fTemp.getRoot(), "scan/scan_4.png").isFile());

        // A missing file must not throw out of main and must not leave a folder behind.
        MatlabFunction.main(new String[]{new File(fTemp.getRoot(), "broken.dcm").getPath()});
        assertFalse(new File(fTemp.getRoot(), "broken").exists());
    }

    @Test
    public void distBtw2PointsTracksTwoPointsOrFlagsTheEdge() throws MWException {
        // At 25 frames per second the times are i / 25. The points start 16 pixels apart and
        // separate by 2 pixels a frame, so at 0.1 per pixel the distances are 1.6, 1.8, 2.0 and
        // 2.2.
        Object[] out = fFunction.distBtw2Points(3, sLoop, 24, 16, 40, 16, 0.1, 25);
        assertArrayEquals(new double[]{0, 0.04, 0.08, 0.12}, (double[]) out[0], 1e-12);
        assertArrayEquals(new double[]{1.6, 1.8, 2.0, 2.2}, (double[]) out[1], 1e-12);
        assertEquals(0.0, out[2]);

        // Starting at column 1, next to the image edge, yields no distances and flag 1.
        out = fFunction.distBtw2Points(3, sLoop, 1, 16, 40, 16, 0.1, 25);
        assertEquals(0, ((double[]) out[1]).length);
        assertEquals(1.0, out[2]);
    }
}
