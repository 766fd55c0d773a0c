/*
 * Stand-in for the outside dictionary site that DictionaryFwkFR, EN, ES, IT and AR fetch: these
 * machines have no internet. An in-process HTTP server (the JDK's com.sun.net.httpserver) that
 * answers GET /dictionnaires/rechercher?q=WORD&l=LANG from words.txt, beside this file, in the
 * markup the parsers read. It listens on the port of http.proxyPort; with http.proxyHost, set
 * in pom.xml, that setting sends the code's fixed URLs here.
 */
package dictionarysite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DictionarySite
{
	private static HttpServer server;

	public static synchronized void start() throws IOException
	{
		if(server == null)
		{
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
					Integer.getInteger("http.proxyPort")), 0);
			server.createContext("/dictionnaires/rechercher", DictionarySite::answer);
			server.start();
		}
	}

	public static synchronized void stop()
	{
		if(server != null)
		{
			server.stop(0);
			server = null;
		}
	}

	/**
	 * Each line of words.txt: word, l, headword, category, then "text=example|text=example"
	 * (a definition and its example in French, a phrase and its translation in the others),
	 * separated by tabs.
	 */
	private static void answer(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = new HashMap<String, String>();
		for(String pair : exchange.getRequestURI().getRawQuery().split("&"))
		{
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
		}
		StringBuilder page = new StringBuilder("<html><body>");
		for(String line : Files.readAllLines(Paths.get("stubs/dictionarysite/words.txt"), StandardCharsets.UTF_8))
		{
			String[] fields = line.split("\t");
			if(fields.length == 5 && fields[0].equalsIgnoreCase(query.get("q")) && fields[1].equals(query.get("l")))
			{
				page.append(fields[1].equals("francais") ? definition(fields) : bilingual(fields));
			}
		}
		byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private static String definition(String[] fields)
	{
		StringBuilder html = new StringBuilder("<div class=\"BlocDefinition\"><h2 class=\"AdresseDefinition\">")
				.append(escape(fields[2])).append("</h2><p class=\"CatgramDefinition\">")
				.append(escape(fields[3])).append("</p><ul>");
		for(String entry : fields[4].split("\\|"))
		{
			String[] parts = entry.split("=", 2);
			html.append("<li class=\"DivisionDefinition\">").append(escape(parts[0]))
					.append(" <span class=\"ExempleDefinition\">").append(escape(parts[1])).append("</span></li>");
		}
		return html.append("</ul></div>").toString();
	}

	private static String bilingual(String[] fields)
	{
		StringBuilder html = new StringBuilder("<div class=\"article_bilingue\"><h1 class=\"Adresse\">")
				.append(escape(fields[2])).append("</h1><p class=\"CategorieGrammaticale\">")
				.append(escape(fields[3])).append("</p>");
		for(String entry : fields[4].split("\\|"))
		{
			String[] parts = entry.split("=", 2);
			html.append("<p><span class=\"Locution2\">").append(escape(parts[0]))
					.append("</span> <span class=\"Traduction2\">").append(escape(parts[1])).append("</span></p>");
		}
		return html.append("</div>").toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
