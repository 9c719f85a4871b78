/*
 * Plugin entry point that answers the generate-docs command by writing every collected Doc into
 * documentation.txt in the plugin's data folder. It reads the four lists AddonManager fills during
 * registration, so only classes registered before the command runs appear. The output is HTML
 * fragments: an h1 per category in the fixed order effects, expressions, conditions, events, then
 * per element an h2 name, its description, and bold lines for each usage and example.
 */
package com.selvotec.skriptaddon.skaddonlib;

import com.selvotec.skriptaddon.skaddonlib.development.Doc;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class SkAddonLib extends JavaPlugin {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any other command returns false, which Bukkit treats as unhandled and answers with the
		// command's usage.
		if(command.getName().equalsIgnoreCase("generate-docs")){
			//generate docs
			try {
				sender.sendMessage(ChatColor.YELLOW + "Creating documentation files...");
				
				// mkdirs returns false when the folder already exists; createNewFile only makes an
				// empty file if absent, and the FileWriter below truncates it, so each run
				// replaces the previous output.
				getDataFolder().mkdirs();
				File docsFile = new File(getDataFolder().getAbsolutePath() + File.separator + "documentation.txt");
				docsFile.createNewFile();
				
				sender.sendMessage(ChatColor.YELLOW + "Documentation files will be stored in " + docsFile.getCanonicalPath());
				
				// An IOException from any write skips close and the completion message; the stack
				// trace is printed and the command still returns true.
				BufferedWriter out = new BufferedWriter(new FileWriter(docsFile));
				
				out.write("<h1><b>Effect Documentation</b></h1>");
				out.newLine();
				
				for(Doc d : AddonManager.getEffDocs()){
					// Example: a placeholder Doc for class Foo yields <h2>Foo</h2>, the
					// placeholder description, and one bold line under each of the Usage and
					// Examples headings.
					out.write("<h2>" + d.name() + "</h2>");
					out.newLine();
					out.write(d.description());
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Usage</em></span>");
					out.newLine();
					for(String s : d.usage()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Examples</em></span>");
					out.newLine();
					for(String s : d.examples()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
				}
				
				// The remaining three sections repeat the effect layout exactly, each reading its
				// own list.
				out.write("<h1><b>Expression Documentation</b></h1>");
				out.newLine();
				
				for(Doc d : AddonManager.getExprDocs()){
					out.write("<h2>" + d.name() + "</h2>");
					out.newLine();
					out.write(d.description());
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Usage</em></span>");
					out.newLine();
					for(String s : d.usage()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Examples</em></span>");
					out.newLine();
					for(String s : d.examples()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
				}
				
				out.write("<h1><b>Condition Documentation</b></h1>");
				out.newLine();
				
				for(Doc d : AddonManager.getCondDocs()){
					out.write("<h2>" + d.name() + "</h2>");
					out.newLine();
					out.write(d.description());
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Usage</em></span>");
					out.newLine();
					for(String s : d.usage()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Examples</em></span>");
					out.newLine();
					for(String s : d.examples()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
				}
				
				out.write("<h1><b>Event Documentation</b></h1>");
				out.newLine();
				
				for(Doc d : AddonManager.getEvtDocs()){
					out.write("<h2>" + d.name() + "</h2>");
					out.newLine();
					out.write(d.description());
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Usage</em></span>");
					out.newLine();
					for(String s : d.usage()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
					out.write("<span style=\"text-decoration: underline;\"><em>Examples</em></span>");
					out.newLine();
					for(String s : d.examples()){
						out.write("<strong>" + s + "</strong>");
						out.newLine();
					}
					out.newLine();
				}
				
				out.close();
				
				sender.sendMessage(ChatColor.YELLOW + "Documentation files saved to plugin folder.");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}
}
