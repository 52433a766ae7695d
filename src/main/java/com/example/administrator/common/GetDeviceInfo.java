/*
 * Reads the CPU temperature from the thermal zones under /sys/class/thermal. The first call scans
 * the zones for one whose type mentions "cpu" or "tsens_tz_sensor" and whose reading is not "0".
 * It caches that zone's type and temp path in static fields, and later calls read the cached path
 * directly. Getlinetype supplies the first line of each sysfs file, and GetTemp scales the raw
 * reading by zone type.
 */
package com.example.administrator.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public class GetDeviceInfo {
	private static String LOG_DEBUG = "common";
	private static FileReader fr;
	private static BufferedReader br;
	/**
	 * Stays empty until a usable zone is found; once the path is set, GetCpuTemperature skips the
	 * scan.
	 */
	private static String zoneType = "";
	private static String zoneTempPath = "";

	/**
	 * Returns 0 when no zone matches or when any read or parse throws.
	 */
	public static float GetCpuTemperature() {
		try {
			if (!zoneTempPath.isEmpty()) {
				String temp = Getlinetype(zoneTempPath);
				return GetTemp(temp, zoneType);
			}

			File f = new File("/sys/class/thermal/");
			File[] files = f.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					return Pattern.matches("thermal_zone[0-9]+",
							pathname.getName());
				}
			});
			for (int i = 0; i < files.length; i++) {
				String path = "/sys/class/thermal/thermal_zone" + i + "/type";
				String type = Getlinetype(path);
				if (type != null && (type.contains("cpu") || type.contains("tsens_tz_sensor"))) {
					path = "/sys/class/thermal/thermal_zone" + i + "/temp";
					String temp = Getlinetype(path);
					// A reading of "0" rejects the zone and the scan moves on.
					if (temp != null && !"0".equals(temp)) {
						zoneType = type;
						zoneTempPath = path;
						return GetTemp(temp, type);
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_DEBUG, "get temp failed" + e.toString());
		}
		return 0;
	}

	/**
	 * Gives the first line of the file, or null when the file is empty or cannot be opened; read
	 * errors are logged, not thrown.
	 */
	public static String Getlinetype(String path) throws Exception {
		String line = null;

		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			line = br.readLine();
		} catch (Exception e) {
			Log.e(LOG_DEBUG, "file read failed" + e.toString());
		} finally {
			try {
				if (fr != null) {
					fr.close();
					fr = null;
				}
				if (br != null) {
					br.close();
					br = null;
				}
			} catch (Exception e) {
				Log.e(LOG_DEBUG, "file close failed" + e.toString());
			}
		}
		return line;
	}

	/**
	 * Examples: a "cpu" zone reading 45000 gives 45.0, while a tsens reading of 45 stays 45 and
	 * 450 becomes 45.0. Any other type gives 0, and null or non-numeric text throws
	 * NumberFormatException.
	 */
	public static float GetTemp(String temp, String type) {
		long rawTemp = Long.parseLong(temp);

		float degrees = 0;
		if (type.contains("cpu")) {
			degrees = (float) (rawTemp / 1000.0);
		} else if (type.contains("tsens_tz_sensor")) {
			if (rawTemp <= 100) {
				degrees = rawTemp;
			} else {
				degrees = (float) (rawTemp / 10.0);
			}
		}
		return degrees;
	}
}
