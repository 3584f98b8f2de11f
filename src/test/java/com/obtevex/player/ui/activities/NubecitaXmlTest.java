/*
 * Checks NubecitaXml against a local HTTP server. One test serves a settings document holding two
 * adtype elements and one layout element. It checks that read fetches the document with a GET,
 * that each attribute lands in an XmlInfo field as a number or as text, and that the returned
 * lists hold copies. The other test serves a 404 and checks that read reports failure and leaves
 * both lists empty.
 */
package com.obtevex.player.ui.activities;

import com.obtevex.player.LocalServer;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NubecitaXmlTest {
    /**
     * The two adtype rows carry opposite flags, so the checks can tell the first row from the
     * second; the layout row holds the texts for both languages plus one numeric flag.
     */
    private static final String SETTINGS = "<settings>"
            + "<adtype admob=\"1\" appnext=\"0\" staticAds=\"2\" exitadFB=\"1\" exitadAppnext=\"0\"/>"
            + "<adtype admob=\"0\" appnext=\"1\" staticAds=\"0\" exitadFB=\"0\" exitadAppnext=\"1\"/>"
            + "<layout messageEs=\"Salir?\" messageEn=\"Leave?\" buttonYesEn=\"Yes\" buttonNoEn=\"No\""
            + " buttonYesEs=\"Si\" buttonNoEs=\"No\" forceExit=\"1\"/>"
            + "</settings>";

    @Test
    public void readsTheAdAndLayoutSettingsAndHandsOutCopies() throws Exception {
        try (LocalServer server = new LocalServer(200, SETTINGS)) {
            NubecitaXml xml = new NubecitaXml();
            assertTrue(xml.read(null, server.url("/settings.xml")));
            assertEquals("GET /settings.xml ", server.requests.get(0));

            List<NubecitaXml.XmlInfo> ads = xml.adTypes();
            assertEquals(2, ads.size());
            assertEquals(1, ads.get(0).admob);
            assertEquals(2, ads.get(0).staticAds);
            assertEquals(1, ads.get(1).exitadAppnext);
            NubecitaXml.XmlInfo layout = xml.layoutTypes().get(0);
            assertEquals("Leave?", layout.messageEn);
            assertEquals("Si", layout.buttonYesEs);
            assertEquals(1, layout.forceExit);

            // After this change a fresh call still reads 1, so adTypes hands out copies rather
            // than the parsed objects.
            ads.get(0).admob = 9;
            assertEquals(1, xml.adTypes().get(0).admob);
        }
    }

    @Test
    public void aFailedRequestReadsNothing() throws Exception {
        try (LocalServer server = new LocalServer(404, "")) {
            NubecitaXml xml = new NubecitaXml();
            assertFalse(xml.read(null, server.url("/missing.xml")));
            assertTrue(xml.adTypes().isEmpty());
            assertTrue(xml.layoutTypes().isEmpty());
        }
    }
}
