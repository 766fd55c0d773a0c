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
			query.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
		}
		StringBuilder page = new StringBuilder("<html><body>");
		for(String line : Files.readAllLines(Paths.get("stubs/dictionarysite/words.txt"), StandardCharsets.UTF_8))
		{
			String[] fields = line.split("\t");
			if(fields.length == 5 && fields[0].equalsIgnoreCase(query.get("q")) && fields[1].equals(query.get("l")))
			{
				page.append(render(fields));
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

	/**
	 * A div.BlocDefinition for francais, else a div.article_bilingue: the markup around the
	 * headword, the category, each entry's two parts and the end.
	 */
	private static String render(String[] fields)
	{
		String[] markup = fields[1].equals("francais")
				? new String[] {"<div class=\"BlocDefinition\"><h2 class=\"AdresseDefinition\">",
						"</h2><p class=\"CatgramDefinition\">", "</p><ul>", "<li class=\"DivisionDefinition\">",
						" <span class=\"ExempleDefinition\">", "</span></li>", "</ul></div>"}
				: new String[] {"<div class=\"article_bilingue\"><h1 class=\"Adresse\">",
						"</h1><p class=\"CategorieGrammaticale\">", "</p>", "<p><span class=\"Locution2\">",
						"</span> <span class=\"Traduction2\">", "</span></p>", "</div>"};
		StringBuilder html = new StringBuilder(markup[0]).append(escape(fields[2])).append(markup[1])
				.append(escape(fields[3])).append(markup[2]);
		for(String entry : fields[4].split("\\|"))
		{
			String[] parts = entry.split("=", 2);
			html.append(markup[3]).append(escape(parts[0])).append(markup[4]).append(escape(parts[1])).append(markup[5]);
		}
		return html.append(markup[6]).toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
