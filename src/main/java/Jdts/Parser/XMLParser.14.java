package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFTSDocument;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBReference;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads records out of an XML reply by plain string search rather than a parser. Offsets are found
 * in ParseString and then used to cut values out of CopyString, so the two must line up character
 * for character. All tags are searched in upper case, so ParseString must hold upper-case text
 * while CopyString keeps the values' own case.
 */
public class XMLParser {

    /**
     * Both strings start as null, and every parsing method dereferences ParseString, so they must
     * be set before any getter is called.
     */
    private String ParseString = null;
    private String CopyString  = null;

    /**
     * Returns exactly NoOfVolumes entries, one per <Fragment> record, reading from the first such
     * record onward. Zero gives an empty Vector; a negative count makes the Vector constructor
     * throw. A field whose tags are missing keeps its default value and the entry is still added.
     */
    public Vector getVolumesListforSite (int NoOfVolumes)
    {
            Vector volumeList = new Vector(NoOfVolumes);
            JPDBISVolumeForSite isVolume;
            int BeginPos = 0;

            // If no <Fragment> exists, BeginPos is -1, and indexOf treats a negative start as 0.
            String parseFor = "<Fragment>".toUpperCase();
            BeginPos = ParseString.indexOf( parseFor, BeginPos );

            /**
             * Now parse each tag for given offset of XML string .
             */
            for( int i=0; i< NoOfVolumes; i++)
            {
                isVolume = new JPDBISVolumeForSite();
                // Only StringIndexOutOfBoundsException is caught, which is what substring throws
                // when a tag is missing. Text that is not a number, or is outside the short range
                // of -32768 to 32767, throws NumberFormatException out of the method.
                try
                {
                    parseFor = "<VolumeIndex>".toUpperCase();
                    // The value starts right after the opening tag. For example, "<VOLUMEINDEX>"
                    // is 13 characters, so a tag at offset 40 puts the value at 53, ending just
                    // before "</VOLUMEINDEX>".
                    isVolume.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                    new String(parseFor).length(), ParseString.indexOf("</VolumeIndex>".toUpperCase(), BeginPos) ) );
                } catch (StringIndexOutOfBoundsException e)
                {
                     CImageServer.writeErrorLog("","",e);
                }

                try {
                    parseFor = "<VolumeName>".toUpperCase() ;
                    isVolume.m_strVolumeName = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                    new String(parseFor).length(), ParseString.indexOf("</VolumeName>".toUpperCase(), BeginPos)));
                } catch (StringIndexOutOfBoundsException e) {
                    CImageServer.writeErrorLog("","",e);
                }

                try
                {
                    parseFor = "<VolumeBlockSize>".toUpperCase() ;
                    isVolume.m_nVolBlockSize = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                            new String(parseFor).length(), ParseString.indexOf("</VolumeBlockSize>".toUpperCase(), BeginPos) ));
                } catch (StringIndexOutOfBoundsException e)
                {
                  CImageServer.writeErrorLog("","",e);
                }

                try {
                    parseFor = "<CurrVolBlock>".toUpperCase();
                    isVolume.m_nCurrentVolBlock = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                    new String(parseFor).length(), ParseString.indexOf("</CurrVolBlock>".toUpperCase(), BeginPos) ));
                } catch (StringIndexOutOfBoundsException e) {
                    CImageServer.writeErrorLog("","",e);
                }

                try
                {
                    parseFor = "<DefaultVolumePath>".toUpperCase() ;
                    isVolume.m_strDefVolumePath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                    new String(parseFor).length(), ParseString.indexOf("</DefaultVolumePath>".toUpperCase(), BeginPos) ) );
                } catch (StringIndexOutOfBoundsException e)
                {
                   CImageServer.writeErrorLog("","",e);
                }

                // Moves to the end of this record so the next pass reads the next one.
                // "</FRAGMENT>" is 11 characters, so a close at offset 200 gives 211. If no close
                // is left, indexOf returns -1 and BeginPos becomes 10, so later passes search
                // again from near the start.
                BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();

                /**
                 * Finally append the volume to the volume list.
                 */
                volumeList.addElement(isVolume);
            }

            return volumeList;
    }


    /**
     * Returns NoOfDocs entries taken from successive <ReplicatedDoc> records.
     */
    public Vector getReplicatedDocsList(int NoOfDocs) {
        Vector docList = new Vector(NoOfDocs);
        int BeginPos = 0;

        String parseFor = "<ReplicatedDoc>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );
        for ( int i=0; i< NoOfDocs; i++) {
            // Stays null when the index tags are missing, and that null is still added to the
            // list.
            JPDBInteger docIndex = null;

            try {
                docIndex = new JPDBInteger(CopyString.substring((ParseString.indexOf( "<DocumentISIndex>".toUpperCase(), BeginPos) + new String("<DocumentISIndex>".toUpperCase()).length()),
                                    ParseString.indexOf("</DocumentISIndex>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }

            BeginPos = ParseString.indexOf("</ReplicatedDoc>".toUpperCase(), BeginPos) + new String("</ReplicatedDoc>".toUpperCase()).length();
            docList.addElement(docIndex);
        }
        return docList;
    }


    /**
     * Counts the elements named by tag anywhere in ParseString. The tag is upper-cased first, so
     * callers may pass any case. Each opening tag needs a closing tag after it, because the search
     * resumes past that close. For example, tag "item" looks for "<ITEM>" and skips 7 characters
     * past "</ITEM>".
     */
    public int getNoOfFields(String tag) {
        int noOfFields = 0;
        int BeginPos = 0;
        try {

            tag = tag.toUpperCase();
            while (ParseString.indexOf("<" + tag + ">", BeginPos) != -1) {

                noOfFields++;
                BeginPos = ParseString.indexOf("</" + tag + ">", BeginPos) +
                                new String("</" + tag + ">").length();
            }
        } catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return noOfFields;
    }



    /**
     * Same count, but only from startPos, and only for elements whose closing tag ends strictly
     * before endPos.
     */
    public int getNoOfFields(String tag, int startPos, int endPos) {

        int noOfFields = 0;
        int BeginPos = startPos;
        try {
            tag = tag.toUpperCase();
            while (ParseString.indexOf("<" + tag + ">", BeginPos) != -1 &&
                    BeginPos < endPos) {

                BeginPos = ParseString.indexOf("</" + tag + ">", BeginPos) +
                                        new String("</" + tag + ">").length();
                // An element ending exactly at endPos is not counted. With endPos 120, a close
                // ending at 120 is left out, while one ending at 119 is counted.
                if (BeginPos < endPos) {

                    noOfFields++;
                }
            }
        } catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);

        }
        return noOfFields;
    }


    /**
     * Returns NoOfVolumes entries, one per <ISVolReplica> record. Volume index, site id and port
     * id are parsed as short, so a value outside the short range throws NumberFormatException.
     */
    public Vector getISVolReplicaList (int NoOfVolumes){
        Vector volumeList = new Vector(NoOfVolumes);
        JPDBISVolReplica isVolume;
        int BeginPos = 0;

        String parseFor = "<ISVolReplica>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfVolumes; i++) {
            isVolume = new JPDBISVolReplica();
            try {
                parseFor = "<VolumeIndex>".toUpperCase();
                isVolume.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</VolumeIndex>".toUpperCase(), BeginPos) ) );
            } catch (StringIndexOutOfBoundsException e) {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<SiteId>".toUpperCase() ;
                isVolume.m_nId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteId>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<SiteAddress>".toUpperCase() ;
                isVolume.m_strPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteAddress>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                   CImageServer.writeErrorLog("","",e);
            }

            try
            {
                parseFor = "<PortId>".toUpperCase() ;
                isVolume.m_nPortId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                     new String(parseFor).length(), ParseString.indexOf("</PortId>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException e)
            {

                CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<DefaultVolumePath>".toUpperCase() ;
                isVolume.m_strDefaultVolPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                        new String(parseFor).length(), ParseString.indexOf("</DefaultVolumePath>".toUpperCase(), BeginPos)));

            } catch (StringIndexOutOfBoundsException e)  {
                CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</ISVolReplica>".toUpperCase(), BeginPos) + new String("</ISVolReplica>".toUpperCase()).length();

            /**
             * Finally append the replica to the volume list.
             */
            volumeList.addElement(isVolume);
        }

        return volumeList;
    }



    /**
     * Returns one JPDBFragment per <Fragment> record. The parameter is a record count, despite its
     * name.
     */
    public Vector getFragmentList (int NoOfVolumes){
        Vector fragmentList = new Vector(NoOfVolumes);
        JPDBFragment isFrag;
        int BeginPos = 0;

        String parseFor = "<Fragment>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfVolumes; i++) {
            isFrag = new JPDBFragment();
            try {
                parseFor = "<Id>".toUpperCase();
                isFrag.m_nId = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf( "</Id>".toUpperCase(), BeginPos) ) );
            } catch (StringIndexOutOfBoundsException e) {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<Path>".toUpperCase() ;
                isFrag.m_strPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</Path>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<SpaceFragment>".toUpperCase() ;
                isFrag.m_nFragment = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SpaceFragment>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<CurrentOffset>".toUpperCase() ;
                isFrag.m_nCurrentOffset = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</CurrentOffset>".toUpperCase(), BeginPos) ) );

            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();

            /**
             * Finally append the fragment to the fragment list.
             */
            fragmentList.addElement(isFrag);

        }

        return fragmentList;
    }



    /**
     * Returns NoOfRecords entries from <Fragment> records. FreeSpace and FreedSpace are parsed as
     * long, block counts as int, and volume and site ids as short.
     */
    public Vector getCompFragmentList (int NoOfRecords){
        Vector compFragmentList = new Vector (NoOfRecords);
        JPDBFragmentComp  isFrag;
        int BeginPos = 0;

        String parseFor = "<Fragment>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfRecords; i++) {
            isFrag = new JPDBFragmentComp ();

            try
            {
                parseFor = "<VolumeId>".toUpperCase();
                isFrag.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                     new String(parseFor).length(), ParseString.indexOf("</VolumeId>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException e)
            {
               CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<SiteId>".toUpperCase() ;
                isFrag.m_nHomeSite = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteId>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<AvBlocks>".toUpperCase() ;
                isFrag.m_nAvBlocks = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</AvBlocks>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FreeSpace>".toUpperCase() ;
                isFrag.m_nAvSpace = Long.parseLong(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FreeSpace>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<CompBlocks>".toUpperCase() ;
                isFrag.m_nCompBlocks = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</CompBlocks>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FreedSpace>".toUpperCase() ;
                isFrag.m_nFreedSpace = Long.parseLong(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                 new String(parseFor).length(), ParseString.indexOf("</FreedSpace>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();
            compFragmentList.addElement(isFrag);
        }

        return compFragmentList;
    }

    /**
     * Get the FTS document information for the FTS searched documents.
     */
    public JPDBFTSDocument getFTSDocument()
    {

        // Unlike the list readers, every search here starts at offset 0, so each field comes from
        // the first matching tag in the whole string.
        JPDBFTSDocument ftsDocument = new JPDBFTSDocument();

        try
        {
            ftsDocument.m_nFtsIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSIndex>".toUpperCase()) +
                                        new String("<FTSIndex>".toUpperCase()).length(), ParseString.indexOf("</FTSIndex>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase()) +
                                        new String("<DocumentIndex>".toUpperCase()).length(),
                                        ParseString.indexOf("</DocumentIndex>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }
        try
        {
            ftsDocument.m_strDocumentName = new String(CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase()) +
                                                        new String("<DocumentName>".toUpperCase()).length(),
                                                        ParseString.indexOf("</DocumentName>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            // Keeps only the first character. Empty content makes charAt throw
            // StringIndexOutOfBoundsException, which is caught, leaving the default value.
            ftsDocument.m_cDocType = new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase()) +
                                        new String("<DocumentType>".toUpperCase()).length(),
                                        ParseString.indexOf("</DocumentType>".toUpperCase()) )).charAt(0);
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_strCreatedByAppName = new String(CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase()) +
                                                new String("<CreatedByAppName>".toUpperCase()).length(),
                                                ParseString.indexOf("</CreatedByAppName>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_strFtsDBPath = new String(CopyString.substring(ParseString.indexOf("<FTSDatabasePath>".toUpperCase()) +
                        new String("<FTSDatabasePath>".toUpperCase()).length(),
                        ParseString.indexOf("</FTSDatabasePath>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_cFtsFlag = new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase()) +
                                     new String("<FTSFlag>".toUpperCase()).length(),
                                     ParseString.indexOf("</FTSFlag>".toUpperCase()) )).charAt(0);
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        // Stays empty when the tags are missing. The tokenizer then yields no tokens, and both
        // indexes keep their defaults.
        String isIndex = "";

        try
        {
            isIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase()) +
                            new String("<ISIndex>".toUpperCase()).length(),
                            ParseString.indexOf("</ISIndex>".toUpperCase()));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        // The IS index holds "imageIndex#volumeIndex".
        try
        {
            // StringTokenizer skips empty tokens, so "#5" yields the single token "5", and that
            // value goes to the image index, not the volume index.
            StringTokenizer    st = new StringTokenizer(isIndex,"#");
            if(st.hasMoreTokens())
                ftsDocument.m_nImageIndex = Integer.parseInt(st.nextToken());
            if(st.hasMoreTokens())
                ftsDocument.m_nVolumeIndex = Integer.parseInt(st.nextToken());
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }


        return ftsDocument;
    }


    /**
     * Escapes '[', '_' and '%' by wrapping each in brackets, so they match literally in a LIKE
     * pattern that uses bracket classes. After that, '?' becomes the one-character wildcard '_'.
     * That replacement runs last so the '_' it produces is not bracketed. For example, "a_b?"
     * becomes "a[_]b_".
     */
    private String convertToSQLString (String strName) {


        int count = 0;

        //['[' ==> '[[]']
        try {
            // '[' must be escaped first. The later steps insert '[', and those brackets would
            // otherwise be doubled.
            count = strName.indexOf("[");
            while (count != -1) {

                strName = strName.substring(0,count) + "[[]" +
                                    strName.substring(count + 1,strName.length());
                // The inserted "[[]" covers count to count+2, so resuming at count+2 skips both
                // new '[' characters. For example, "x[y" becomes "x[[]y" and the search continues
                // at 3.
                count = strName.indexOf("[", count + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);
        }

        //['_' ==> '[_]']
        count = 0;
        try {
            count = strName.indexOf("_");
            while (count != -1) {

                strName = strName.substring(0,count) + "[_]" +
                                    strName.substring(count + 1,strName.length());
                // Resuming at count+2 steps over the '_' just placed inside "[_]", so the loop
                // does not rewrap it.
                count = strName.indexOf("_", count + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);

        }

        //['%' ==> '[%]']
        count = 0;
        try {
            count = strName.indexOf("%");
            while (count != -1) {
                strName = strName.substring(0,count) + "[%]" +
                                    strName.substring(count + 1,strName.length());
                count = strName.indexOf("%", count + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);

        }

        //['?' ==> '_']
        strName = strName.replace('?','_');

        return strName;
    }


    /**
     * Returns noOfRef entries from successive <Reference> records. The folder index is parsed as
     * short; every other field is kept as text.
     */
    public Vector getReferenceList (short noOfRef){

        JPDBReference ref;
        Vector refList = new Vector (noOfRef);
        int BeginPos = 0;

        String parseFor = "<Reference>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< noOfRef; i++) {

            ref = new JPDBReference();

            try {
                parseFor = "<FolderIndex>".toUpperCase();
                ref.m_nFolderIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FolderIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FolderName>".toUpperCase() ;
                ref.m_strFolderName = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FolderName>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<Rights>".toUpperCase() ;
                ref.m_strRights = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</Rights>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FileDatetime>".toUpperCase();
                ref.m_strFiledDatetime = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FileDatetime>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FiledByUser>".toUpperCase() ;
                ref.m_strFiledByUser = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FiledByUser>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Reference>".toUpperCase(), BeginPos) +
                                    new String("</Reference>".toUpperCase()).length();
            refList.addElement(ref);
        }

        return refList;
    }

}
