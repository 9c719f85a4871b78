/*
 * Downloads a script named by a "dbkt:" address into Skript's scripts folder and loads it, logging
 * success or why it failed. The part after the colon is split on dots into three pieces that form
 * the download path and the file name.
 */
package com.selvotec.skriptaddon.skget;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Bukkit;

public class Parser {
	public static void install(String url) {
		try {
			if (url.startsWith("dbkt:")) {
				// For "dbkt:a.b.c" this yields a, b, c, giving base + "a/b/c.sk" saved as c.sk;
				// fewer than three pieces throws IndexOutOfBoundsException, caught below.
				String[] parts = url.split(":")[1].split("\\.");
				Bukkit.getLogger().info("Getting and installing " + parts[2] + ".sk just for you! :D");
				URL src = new URL(System.getProperty("skget.base", "https://dev.bukkit.org/media/attachments/") + parts[0] +"/" + parts[1] + "/" + parts[2] + ".sk");
				InputStream in = src.openStream();
				File file = new File(Skript.getInstance().getDataFolder().getAbsolutePath() + File.separator + "scripts" + File.separator + parts[2] + ".sk");
				file.createNewFile();
				// An existing file of that name is truncated and overwritten.
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				// Both streams are closed before the script is loaded.
				try (in; out) {
					while( (len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				}
				ScriptLoader.loadScripts(new File[]{file});
				Bukkit.getLogger().info("Script " + parts[2] +".sk installed successfully!");
			}
			else
				Bukkit.getLogger().severe("Unsupported URL: " + url);
		}
		catch (IndexOutOfBoundsException e) {
			Bukkit.getLogger().severe("Unsupported URL: " + url);
		}
		catch (FileNotFoundException e) {
			Bukkit.getLogger().severe("Server failed to retrieve file from URL: " + url);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
