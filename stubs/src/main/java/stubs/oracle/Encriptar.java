package stubs.oracle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the SIGES package ENCRIPTAR: the security code of a grade sheet, twelve upper-case hexadecimal digits
 * drawn from the sheet's number (the first of its SHA-256 digest), the same for the same sheet.
 */
public class Encriptar {

	public static String codigoSegPauta(Long cdPauta) throws NoSuchAlgorithmException {
		if (cdPauta == null)
			return null;
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(("PAUTA" + cdPauta).getBytes(StandardCharsets.UTF_8));
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < 6; i++)
			res.append(String.format("%02X", digest[i]));
		return res.toString();
	}
}
