/*
 * Gets 3D coordinates for a molecule from a chemical structure resolver. It copies the molecule
 * and kekulizes the copy if any bond has resonance order, then checks that the server can be
 * reached. It writes the copy as SMILES, requests an SDF file with 3D coordinates, and reads the
 * reply into a new molecule.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;

public final class Structure3DFetcher {
	public static DrawableMolecule fetch3dStructure(DrawableMolecule mole, boolean sync) throws IOException, InvalidInputException, ParseException, FormatException {
		final DrawableMolecule mole1;
		// Works on a copy, so the caller's molecule is never kekulized or altered.
		mole1 = mole.copy();
		boolean resonance = false;
		for (Bond bond: mole1.getBonds()) {
			if (bond.getOrder() == BondOrder.RESONANCE) {
				resonance = true;
				break;
			}
		}
		
		if (resonance) new Kekulizer(mole1).kekulize();
		
		final String host = "cactus.nci.nih.gov";
		// The system property "cactus.url" points the client at another resolver
		final URI server = URI.create(System.getProperty("cactus.url", "https://" + host));
		// Reachability check; the unchanged copy is returned when offline
		try {
			// A URI without an explicit port is probed on 443. The socket is only opened and
			// closed, and no data is sent.
			Socket socket = new Socket(server.getHost(), server.getPort() < 0 ? 443 : server.getPort());
			socket.close();
		} catch (Exception e) {
			e.printStackTrace();
			return mole1;
		}
		
		BaseDocument format = FileFormat.SMILES.createFormat();
		StringWriter writer = new StringWriter();
		final ArrayList<DrawableMolecule> list1 = new ArrayList(1);
		list1.add(mole1);
		try (final BufferedWriter mw = new BufferedWriter(writer)) {
			// Writes a one-molecule list under an empty name; the resulting SMILES text becomes
			// the string query parameter.
			format.write(mw, "", list1, NullLists.nullListD, new ExportOptions(), null);
		} 
		final String contents = writer.toString();
		
		final StringBuilder b = new StringBuilder(server.toString());
		b.append("/chemical/structure?string=");
		b.append(URLEncoder.encode(contents, "UTF-8"));
		b.append("&representation=file&format=sdf&get3d=true");
		final String url = b.toString();
		final String response = HttpUtil.get(url, null);
		
		format = new SdfFairFormat();
		((SdfFairFormat) format).setStrict(false);
		final DrawableMolecule mole2 = new DrawableMolecule(true);
		try (final InputSource source = new InputSource(response)) {
			((SdfFairFormat) format).read(source);
		}
		((SdfFairFormat) format).collect(mole2.getAtoms(), mole2.getBonds());
		// On success the caller gets this freshly built molecule rather than the kekulized copy.
		if (!mole2.isPrepared()) mole2.prepare();
		
		return mole2;
	}
}
