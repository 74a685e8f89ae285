/*
 * Stand-in for the vendor's mail service (com.softed.ws), which is not to be had. Each message is
 * delivered as a file into the outbox folder named by the system property softed.mail.outbox
 * (default: a folder "outbox" in the system temp folder).
 */
package com.softed.ws;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Sends a message given by the params from, to, subject and message.
 */
public class SoftedMailService extends SoftedWebService {

	public SoftedMailService() {
		super("mail");
	}

	@Override
	protected void call(Map<String, String> params) {
		Path outbox = Paths.get(System.getProperty("softed.mail.outbox",
				Paths.get(System.getProperty("java.io.tmpdir"), "outbox").toString()));
		String mail = "From: " + params.get("from") + "\nTo: " + params.get("to") + "\nSubject: "
				+ params.get("subject") + "\n\n" + params.get("message") + "\n";
		try {
			Files.createDirectories(outbox);
			Path file = Files.createTempFile(outbox, "mail-", ".txt");
			Files.write(file, mail.getBytes(StandardCharsets.UTF_8));
			answer(ResponseCode.SUCCESS, file.toString());
		} catch (IOException e) {
			answer(ResponseCode.FAILURE, e.getMessage());
		}
	}
}
