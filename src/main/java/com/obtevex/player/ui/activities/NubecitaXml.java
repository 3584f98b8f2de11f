/*
 * Downloads an XML document over HTTP and turns its adtype and layout elements into XmlInfo
 * records kept in two lists. A caller invokes read with a URL. On a 200 response the body is
 * parsed with DOM, and _buildStructures passes each matching node to one of two builder methods.
 * The accessors adTypes and layoutTypes then hand out fresh lists of copies, so the stored records
 * change only through later reads. The lists start empty and read only appends to them, so two
 * successful reads keep the entries from both documents.
 */
package com.obtevex.player.ui.activities;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NubecitaXml {

    private double spareRatioA;
    private String spareLabelA;
    private int spareIndexA;
    private double spareRatioB;
    private String spareLabelB;
    private int spareIndexB;
    private int spareIndexC;
    private int spareIndexD;
    private double spareRatioC;
    private String spareLabelC;
    private String spareLabelD;
    private double spareRatioD;
    private String spareLabelE;
    private String spareLabelF;
    private double spareRatioE;
    private double spareRatioF;
    private double spareRatioG;
    private int spareIndexE;
    private String spareLabelG;
    private String spareLabelH;
    private double spareRatioH;

    private double spareRatioI;
    private String spareLabelI;
    /**
     * Declares two constants. The enum constructor runs once per constant when the enum is first
     * initialised, so resetTypeState runs twice in total.
     */
    public enum XmlType {

        Layout,AdType;
        private double spareRatioR;
        private int spareIndexJ;
        private int spareIndexK;
        private int spareIndexL;
        private int spareIndexH;
        private int spareIndexI;
        private String spareLabelR;

        XmlType() {
            resetTypeState();
        }

        // Assigns filler values only; has no effect on behaviour.
        public String resetTypeState(){
            spareIndexJ = 86;
            spareIndexK =  0;
            spareRatioR = -8.797947955607976e-171;
            spareIndexL = 49;
            spareLabelR = "KTWrfbumoGi3";
            spareIndexH = 49;
            spareIndexI = 51;
            return "xc6F4qQtDyrSlGs1cqXK";
        }

    }

    XmlInfo _xmlType;



    /**
     * Field initialisers, including the two empty lists declared further down, run before this
     * body, so a new instance holds no records until read succeeds.
     */
    public NubecitaXml()
    {
        resetXmlState();
    }


    /**
     * One record shape serves both element kinds. Ad-type nodes fill the five integer ad fields,
     * and layout nodes fill forceExit and the six message and button strings. Any field a builder
     * does not set keeps its default of 0 or null. As a non-static inner class, each instance is
     * bound to the NubecitaXml that created it.
     */
    public class XmlInfo
    {
        private double spareRatioJ;
        private String spareLabelJ;
        private double spareRatioK;
        private int spareIndexF;
        private double spareRatioL;
        private double spareRatioM;
        public int exitadFB;
        public int staticAds;
        public int exitadAppnext;
        public int forceExit;
        public String messageEn;
        public String messageEs;
        public String buttonYesEn;
        public String buttonNoEn;
        public String buttonYesEs;
        public String buttonNoEs;
        public int admob;
        public int appnext;

        private String spareLabelK;
        private double spareRatioN;
        private int spareIndexG;
        private double spareRatioO;

        // Assigns filler values only; has no effect on behaviour.
        public String resetInfoState(){
            spareRatioL = 3.163202128134481E138;
            spareLabelK = "RLegVibHjjWy";
            spareLabelL = "u4XpbaeOQWUW";
            spareLabelJ = "JnAXXMURjrCg";
            spareLabelM = "yBZkTXbzryWd";
            spareRatioO = -6.473102032254536e-52;
            spareRatioP = 8.716645476927443E161;
            spareRatioN = -6.28496473901099e-272;
            spareLabelN = "dhTbp617oJ3S";
            spareRatioM = -5.288655398041493e-278;
            spareIndexF = 15;
            spareLabelO = "DiheKtNkMdsF";
            spareRatioK = -1.933170688243366E237;
            spareLabelQ = "Q2FKBFtsa5Cl";
            spareRatioQ = -1.8788340662190666E109;
            spareIndexG = 83;
            spareRatioJ = -2.961193260766428E227;
            spareLabelP = "iVTDtkWgioRe";
            double diffA = spareRatioJ - spareRatioN;
            double diffB = spareRatioN - spareRatioQ;
            int sumA = spareIndexG + spareIndexF;
            double diffC = spareRatioQ - spareRatioO;
            StringBuilder stringBuilderM = new StringBuilder( spareLabelM );
            stringBuilderM.append( spareLabelJ );
            StringBuilder stringBuilderJ = new StringBuilder( spareLabelJ );
            stringBuilderJ.append( spareLabelN );
            return "vjme8M3yVsOo1HYPO3gG";
        }

        public XmlInfo(){
            resetInfoState();
        }
        private String spareLabelP;
        private String spareLabelL;
        private String spareLabelM;
        private String spareLabelO;
        private String spareLabelQ;

        /**
         * Copies all twelve public fields into a new record bound to the same outer instance. The
         * string fields share references, which String's immutability makes equivalent to a copy.
         */
        public XmlInfo cloneInfo()
        {
            XmlInfo p = new XmlInfo();

            p.forceExit = this.forceExit;
            p.admob = this.admob;
            p.appnext  = this.appnext;
            p.messageEn= this.messageEn;
            p.messageEs = this.messageEs;
            p.buttonYesEn= this.buttonYesEn;
            p.buttonNoEn = this.buttonNoEn;
            p.buttonYesEs = this.buttonYesEs;
            p.buttonNoEs = this.buttonNoEs;
            p.staticAds = this.staticAds;
            p.exitadFB = this.exitadFB;
            p.exitadAppnext = this.exitadAppnext;
            resetInfoState();
            return (p);
        }


        /**
         * Does not call super.clone, so no Cloneable check takes place and the declared
         * CloneNotSupportedException is never thrown here. The result is the same record cloneInfo
         * builds.
         */
        @Override
        public Object clone() throws CloneNotSupportedException
        {
            XmlInfo p = this.cloneInfo();
            resetInfoState();
            return p;
        }

        private String spareLabelN;
        private double spareRatioP;
        private double spareRatioQ;



    }
    /**
     * Records from adtype elements in document order. Only _buildStructures adds to this list, and
     * nothing in this class clears it.
     */
    List<XmlInfo> _adtypes = new ArrayList<XmlInfo>();
    /**
     * Records from layout elements in document order, filled and kept the same way as the ad-type
     * list.
     */
    List<XmlInfo> _layouttypes = new ArrayList<XmlInfo>();

    /**
     * Returns true only when the server answers 200 and the whole body parses and converts. Any
     * other status returns false and leaves the lists untouched. Any exception (network, XML
     * syntax, a missing attribute or a non-numeric value) is printed and also yields false.
     * Records are appended one at a time, so a failure partway through the document leaves the
     * entries added before it in the lists.
     */
    public boolean read(Context context, String url)
    {
        boolean bRet = false;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet uri = new HttpGet(url);
            HttpResponse resp = client.execute(uri); 
            StatusLine status = resp.getStatusLine();

            // Only an exact 200 counts. Any other code, including other 2xx codes, skips parsing
            // and leaves bRet false.
            if (status.getStatusCode() == 200) {

                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Entity references stay in the tree as reference nodes instead of being replaced
                // by their text.
                documentBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

                // Parses straight from the response stream, so the body is consumed here and read
                // only once.
                Document document = documentBuilder.parse(resp.getEntity().getContent());
                _buildStructures(context, document);
                bRet = true;
            }
            resetXmlState();

        }catch(Exception e)
        {
            e.printStackTrace();
            resetXmlState();
        } finally {
            // Closes the connection and its response stream.
            client.getConnectionManager().shutdown();
        }

        return (bRet);
    }



    /**
     * Processes every adtype element before any layout element, whatever their order in the
     * document. getElementsByTagName searches the whole tree, so nested elements with these names
     * are included as well. The Context is only passed on to the builders.
     */
    void _buildStructures(Context c, Document document)
    {


        NodeList result =document.getElementsByTagName("adtype");
        for (int i = 0; i < result.getLength(); i++) {
            Node node = result.item(i);
            _adtypes.add(_buildXmlInfoAdType(c, node));
        }

        result =document.getElementsByTagName("layout");
        for (int i = 0; i < result.getLength(); i++) {
            Node node = result.item(i);
            _layouttypes.add(_buildXmlInfoLayout(c, node));
        }
        resetXmlState();
    }


    /**
     * Reads five attributes that must all be present and converts each with Integer.parseInt. An
     * absent attribute makes getNamedItem return null, so the following getNodeValue throws
     * NullPointerException. A value of "1" becomes 1, while "yes" throws NumberFormatException.
     */
    XmlInfo _buildXmlInfoAdType(Context c, Node node)
    {

        Node item;
        String admob;
        String appnext;
        String staticAds;
        String exitadFB;
        String exitadAppnext;
        XmlInfo p = null;

        NamedNodeMap map  = node.getAttributes();
        item = map.getNamedItem("admob");
        admob = item.getNodeValue();

        item = map.getNamedItem("appnext");
        appnext = item.getNodeValue();

        item = map.getNamedItem("staticAds");
        staticAds = item.getNodeValue();

        item = map.getNamedItem("exitadFB");
        exitadFB = item.getNodeValue();

        item = map.getNamedItem("exitadAppnext");
        exitadAppnext = item.getNodeValue();

        // The record is created only after every attribute has been read and only filled once all
        // five parse. An exception therefore never returns a half-filled record.
        p  = new XmlInfo();
        p.admob = Integer.parseInt(admob);
        p.appnext = Integer.parseInt(appnext);
        p.staticAds = Integer.parseInt(staticAds);
        p.exitadFB = Integer.parseInt(exitadFB);
        p.exitadAppnext = Integer.parseInt(exitadAppnext);
        resetXmlState();
        return (p);
    }
    

    /**
     * Copies six text attributes as they are and converts forceExit with Integer.parseInt, so
     * forceExit="1" stores 1. A missing attribute or a non-numeric forceExit throws, exactly as in
     * the ad-type builder.
     */
    XmlInfo _buildXmlInfoLayout(Context c, Node node)
    {
        Node item;
        String messageEs;
        String messageEn;
        String buttonYesEn;
        String buttonNoEn;
        String buttonYesEs;
        String buttonNoEs;
        String forceExit;
        XmlInfo p = null;

        NamedNodeMap map  = node.getAttributes();
        item = map.getNamedItem("messageEs");
        messageEs = item.getNodeValue();

        item = map.getNamedItem("messageEn");
        messageEn = item.getNodeValue();

        item = map.getNamedItem("buttonYesEn");
        buttonYesEn = item.getNodeValue();

        item = map.getNamedItem("buttonNoEn");
        buttonNoEn = item.getNodeValue();

        item = map.getNamedItem("buttonYesEs");
        buttonYesEs = item.getNodeValue();

        item = map.getNamedItem("buttonNoEs");
        buttonNoEs = item.getNodeValue();

        item = map.getNamedItem("forceExit");
        forceExit = item.getNodeValue();


        p  = new XmlInfo();
        p.forceExit = Integer.parseInt(forceExit);
        p.messageEn = messageEn;
        p.messageEs = messageEs;
        p.buttonYesEn = buttonYesEn;
        p.buttonNoEn = buttonNoEn;
        p.buttonYesEs = buttonYesEs;
        p.buttonNoEs = buttonNoEs;
        resetXmlState();
        return (p);
    }





    /**
     * Builds a new list of copies on each call, so callers can edit or reorder what they get
     * without touching the stored records. Before any successful read the result is an empty list.
     */
    public List<XmlInfo> layoutTypes()
    {
        List<XmlInfo> xml = new ArrayList<XmlInfo>();
        for(XmlInfo c: _layouttypes)
        {
            xml.add(c.cloneInfo());
        }
        resetXmlState();
        return (xml);
    }

    /**
     * Works the same way as layoutTypes but over the ad-type records. Each call allocates new
     * copies.
     */
    public List<XmlInfo> adTypes()
    {
        List<XmlInfo> xml = new ArrayList<XmlInfo>();
        for(XmlInfo c: _adtypes)
        {
            xml.add(c.cloneInfo());
        }
        resetXmlState();
        return (xml);
    }

    // Assigns filler values only; has no effect on behaviour.
    public String resetXmlState() {
        spareLabelA = "tVJ5h3wHjwLk";
        spareRatioC = 3.7903273737810277E229;
        spareLabelD = "gljy8HD2WuzF";
        spareRatioG = 10752.0;
        spareLabelC = "sz8sgaRgwpbG";
        spareRatioF = -1.1874700803313586E48;
        spareLabelE = "N6xfPA8k2aLK";
        spareRatioI = 1.9537424909065913E138;
        spareIndexE = 47;
        spareRatioB = -4.5508987581553436E58;
        spareIndexB = 56;
        spareRatioE = -1476395008.0;
        spareIndexD = 38;
        spareLabelI = "ayJ8iTYFuPRu";
        spareRatioH = 1.1104474727874105E225;
        spareLabelB = "FbicjZudSdPC";
        spareLabelF = "LtvQak4gUxdO";
        spareRatioD = 6.091754591705071e-215;
        spareLabelH = "gLn41zDoSZLL";
        spareIndexA = 28;
        spareIndexC = 84;
        spareRatioA = 4.2931664886708627E276;
        spareLabelG = "TeGsVpKKxYwf";
        double diffA = spareRatioC - spareRatioI;
        int sumA = spareIndexC + spareIndexE;
        StringBuilder stringBuilderE = new StringBuilder( spareLabelE );
        stringBuilderE.append( spareLabelD );
        double diffB = spareRatioI - spareRatioG;
        int sumB = spareIndexE + spareIndexA;
        StringBuilder stringBuilderD = new StringBuilder( spareLabelD );
        stringBuilderD.append( spareLabelF );
        double diffC = spareRatioG - spareRatioB;
        double diffD = spareRatioB - spareRatioH;
        StringBuilder stringBuilderF = new StringBuilder( spareLabelF );
        stringBuilderF.append( spareLabelH );
        StringBuilder stringBuilderH = new StringBuilder( spareLabelH );
        stringBuilderH.append( spareLabelB );
        double diffE = spareRatioH - spareRatioA;
        double diffF = spareRatioA - spareRatioD;
        StringBuilder stringBuilderB = new StringBuilder( spareLabelB );
        stringBuilderB.append( spareLabelC );
        return "vyI9dkaicEK5fPgsa725";
    }
}
