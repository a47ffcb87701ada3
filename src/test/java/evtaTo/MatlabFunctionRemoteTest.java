/*
 * Serves a MatlabFunction through a local RMI registry and checks that a client lookup returns the
 * same calibration value as a direct call. It also checks that a MATLAB error reaches the client
 * as a RemoteException carrying the file name.
 */
package evtaTo;

import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * MatlabFunction served over RMI, on localhost, through RemoteProxy.
 */
public class MatlabFunctionRemoteTest {

    @Test
    public void clientCallsTheComponentThroughTheRegistry() throws Exception {
        // Exported stubs carry this host name, so the client connects back over localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Binding port 0 lets the OS pick a free port, which is read and released for the
        // registry.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        MatlabFunction local = new MatlabFunction();
        MatlabFunctionRemote proxy = RemoteProxy.newProxyFor(local, MatlabFunctionRemote.class);
        // Port 0 exports the proxy on an anonymous port chosen by RMI.
        registry.rebind("evtaTo", UnicastRemoteObject.exportObject(proxy, 0));
        try {
            MatlabFunctionRemote remote =
                (MatlabFunctionRemote) LocateRegistry.getRegistry("localhost", port).lookup("evtaTo");
            assertEquals(local.manualPixelCalibration(1, 10, 10, 13, 14, 10.0)[0],
                         remote.manualPixelCalibration(1, 10, 10, 13, 14, 10.0)[0]);
            try {
                remote.detectFrameRate(2, "missing.dcm");
                fail();
            } catch (RemoteException e) {
                // RemoteProxy rethrows the component's exception as a RemoteException with the
                // same message, so the missing file name survives the hop.
                assertTrue(e.getMessage(), e.getMessage().contains("missing.dcm"));
            }
        } finally {
            // Unexporting both frees their ports and RMI threads even when an assertion fails.
            UnicastRemoteObject.unexportObject(proxy, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
