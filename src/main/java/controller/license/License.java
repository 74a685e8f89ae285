package controller.license;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A licence file: an XML file &lt;license&gt; holding number, name, users, mode, start, end
 * (yyyy-MM-dd) and key.
 */
public class License {

	/** The form of the dates in the file and in the key */
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/** The vendor's public key (Ed25519, X.509 in Base64), which checks the key of a licence file */
	private static final String PUBLIC_KEY = "MCowBQYDK2VwAyEAHA9P0cNEdZZIwqZV3Xw2bSaiKiTqxYTBW7AeTg487sg=";

	private String number;
	private String name;
	private int users;
	private String mode = "active";
	private Date start;
	private Date end;
	private String key;

	public License() {
	}

	/**
	 * A licence kept in the preferences, which hold neither users nor mode
	 */
	License(String number, String name, Date start, Date end, String key) {
		this.number = number;
		this.name = name;
		this.start = start;
		this.end = end;
		this.key = key;
	}

	/**
	 * Reads a licence file.
	 * 
	 * @param file the licence file
	 * @throws IOException if there is no file or it can't be read
	 * @throws ParseException if the file is not a licence
	 */
	public void load(File file) throws IOException, ParseException {
		if (file == null || !file.isFile()) {
			throw new FileNotFoundException(String.valueOf(file));
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
			number = read(root, "number");
			name = read(root, "name");
			users = Integer.parseInt(read(root, "users"));
			mode = read(root, "mode");
			SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
			format.setLenient(false);
			start = format.parse(read(root, "start"));
			end = format.parse(read(root, "end"));
			key = read(root, "key");
		} catch (SAXException | ParserConfigurationException | NumberFormatException e) {
			throw new ParseException(e.getMessage(), 0);
		}
	}

	private static String read(Element root, String tag) throws ParseException {
		if (root.getElementsByTagName(tag).getLength() == 0) {
			throw new ParseException("No " + tag, 0);
		}
		return root.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	/**
	 * @return true if the key is the vendor's signature (Ed25519, in Base64) of the number, name,
	 * start and end
	 */
	public boolean checkKey() {
		if (key == null || start == null || end == null) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		String text = number + "|" + name + "|" + format.format(start) + "|" + format.format(end);
		try {
			Signature signature = Signature.getInstance("Ed25519");
			signature.initVerify(KeyFactory.getInstance("Ed25519").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY))));
			signature.update(text.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(key));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public int getUsers() {
		return users;
	}

	public String getMode() {
		return mode;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}

	String getKey() {
		return key;
	}
}
