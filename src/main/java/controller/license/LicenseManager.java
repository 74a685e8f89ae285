package controller.license;

import java.text.MessageFormat;
import java.util.Date;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Icon;

import common.ClpBundleKeys;
import common.DateUtils;
import common.Icons;
import common.PrefKeys;
import gui.GUIManager;

/**
 * Keeps the state of the licence: a trial of 30 days from the first use (type 1), a registered
 * licence file (type 2), or none (type 0).
 */
public class LicenseManager {

	/** The length of the trial */
	private static final long TRIAL_TIME = 30L * 24 * 60 * 60 * 1000;

	private static LicenseManager instance;

	private final Preferences prefs = Preferences.userRoot();

	/** States if the licence is valid, as the last check said */
	private boolean valid;

	public static LicenseManager getInstance() {
		if (instance == null) {
			instance = new LicenseManager();
		}
		return instance;
	}

	/**
	 * Starts the trial at the first use, then checks the licence.
	 */
	public void init() {
		if (prefs.get(PrefKeys.LICENSE_FIRST_USE, null) == null) {
			prefs.putLong(PrefKeys.LICENSE_FIRST_USE, System.currentTimeMillis());
		}
		setValid(readLicenseKeys() != null ? checkLicenseValidity() : checkTemporaryLicense());
	}

	/**
	 * @return true if the licence is valid and, for a registered one, granted by the server
	 */
	public boolean isValidAndGranted() {
		return valid && (getLicenseType() != 2 || prefs.getBoolean(PrefKeys.LICENSE_SERVER_GRANTED, false));
	}

	public void setValid(boolean valid) {
		this.valid = valid;
		GUIManager.getInstance().updateLicenseStatus();
	}

	/**
	 * @return true if the trial runs: today lies between the first use and 30 days after it
	 */
	public boolean checkTemporaryLicense() {
		long now = System.currentTimeMillis();
		return prefs.getLong(PrefKeys.LICENSE_FIRST_USE, now) <= now && now < getEndTempTime().getTime();
	}

	public Date getEndTempTime() {
		return new Date(prefs.getLong(PrefKeys.LICENSE_FIRST_USE, System.currentTimeMillis()) + TRIAL_TIME);
	}

	/**
	 * @return true if a licence is registered, its key checks and its dates cover today
	 */
	public boolean checkLicenseValidity() {
		License license = readLicenseKeys();
		Date now = new Date();
		return license != null && license.checkKey() && !now.before(license.getStart()) && !now.after(license.getEnd());
	}

	/**
	 * @return 2 for a valid registered licence, 1 for a running trial, 0 otherwise
	 */
	public int getLicenseType() {
		if (checkLicenseValidity()) {
			return 2;
		}
		return checkTemporaryLicense() ? 1 : 0;
	}

	public License readLicenseKeys() {
		String key = prefs.get(PrefKeys.LICENSE_FILE_KEY, null);
		if (key == null) {
			return null;
		}
		return new License(prefs.get(PrefKeys.LICENSE_FILE_NUMBER, ""), prefs.get(PrefKeys.LICENSE_FILE_NAME, ""),
				new Date(prefs.getLong(PrefKeys.LICENSE_FILE_START, 0)), new Date(prefs.getLong(PrefKeys.LICENSE_FILE_END, 0)), key);
	}

	public void writeLicenseKeys(License license) {
		prefs.put(PrefKeys.LICENSE_FILE_NUMBER, license.getNumber());
		prefs.put(PrefKeys.LICENSE_FILE_NAME, license.getName());
		prefs.putLong(PrefKeys.LICENSE_FILE_START, license.getStart().getTime());
		prefs.putLong(PrefKeys.LICENSE_FILE_END, license.getEnd().getTime());
		prefs.put(PrefKeys.LICENSE_FILE_KEY, license.getKey());
		prefs.putBoolean(PrefKeys.LICENSE_SERVER_GRANTED, true);
		flush();
	}

	/**
	 * Removes the registered licence; the start of the trial is kept.
	 */
	public void removeLicenseKeys() {
		prefs.remove(PrefKeys.LICENSE_FILE_NUMBER);
		prefs.remove(PrefKeys.LICENSE_FILE_NAME);
		prefs.remove(PrefKeys.LICENSE_FILE_START);
		prefs.remove(PrefKeys.LICENSE_FILE_END);
		prefs.remove(PrefKeys.LICENSE_FILE_KEY);
		flush();
	}

	private void flush() {
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the icon showing the share of time left, by quarters
	 */
	public Icon getStatusIcon() {
		int type = getLicenseType();
		if (type == 0) {
			return Icons.getIcon("icon-license-0.png");
		}
		long end = getEndTempTime().getTime();
		long length = TRIAL_TIME;
		if (type == 2) {
			License license = readLicenseKeys();
			end = license.getEnd().getTime();
			length = end - license.getStart().getTime();
		}
		long quarters = Math.max(1, Math.min(4, (long) Math.ceil(4.0 * (end - System.currentTimeMillis()) / Math.max(1, length))));
		return Icons.getIcon("icon-license-" + quarters * 25 + ".png");
	}

	public String getStatusLabel() {
		switch (getLicenseType()) {
		case 2:
			return MessageFormat.format(ClpBundleKeys.LICENSE_TIME_REGISTERED, DateUtils.dateToString(readLicenseKeys().getEnd(), 1));
		case 1:
			long days = (long) Math.ceil((getEndTempTime().getTime() - System.currentTimeMillis()) / (24.0 * 60 * 60 * 1000));
			return MessageFormat.format(ClpBundleKeys.LICENSE_TIME_TRIAL, days);
		default:
			return ClpBundleKeys.LICENSE_TIME_EXPIRED;
		}
	}
}
