/*
 * Sends and receives strings over a pair of data streams, each framed as a 4-byte length followed
 * by that many encoded bytes. readObject decodes one frame and writeObject emits one. The charset
 * defaults to ISO8859_1 unless a constructor supplies one, and both ends must agree on it.
 */
package Jdts.Client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class InputOutputStream {
    
    private DataInputStream oIn;
    private DataOutputStream oOut;
    public boolean interrupted = false;
    String JTSEncoding = "ISO8859_1";
    private static final int READ_CHUNK_SIZE = 8192;
    
    
    public InputOutputStream(DataInputStream inStream, DataOutputStream outStream, String Encoding) {
        oIn = inStream;
        oOut = outStream;
        JTSEncoding = Encoding;
    }
    
    public InputOutputStream(DataInputStream inStream, DataOutputStream outStream) {
        oIn = inStream;
        oOut = outStream;
    }
    
    public String readObject( ) throws IOException, UnsupportedEncodingException {
        int length = 0;
        String output = null;
        try{
            length = oIn.readInt();
            if (length < 0) {
                throw new IOException("Invalid data length: " + length);
            }
            int DataLength = length;
            // The buffer starts at most 8192 bytes, so a huge declared length does not allocate
            // everything before data arrives.
            byte [] input_buffer = new byte[Math.min(DataLength, READ_CHUNK_SIZE)] ;
            int off = 0;
            if (DataLength > 0) {
                int bytes_received = -1;

                while (true) {
                    if (off == input_buffer.length) {
                        // The buffer doubles when full but never exceeds the declared length, for
                        // example 20000 grows 8192, 16384, 20000. The long cast keeps the doubling
                        // from overflowing.
                        input_buffer = Arrays.copyOf(input_buffer,
                                (int) Math.min(length, (long) input_buffer.length * 2));
                    }
                    // A single read may return fewer bytes than asked, so the loop continues until
                    // the declared count is consumed.
                    bytes_received = oIn.read(input_buffer, off,
                            Math.min(DataLength, input_buffer.length - off));
                    // If the stream ends before the declared length, the message is incomplete.
                    if (bytes_received == -1)
                        throw new EOFException("Connection closed after " + off + " of " + length + " bytes");

                    off += bytes_received;
                    DataLength -= bytes_received;

                    if ( DataLength <= 0 )			      
                        break;
                }
            }
           // A zero length skips the loop and yields an empty string.
           output = new String(input_buffer, 0, off, JTSEncoding);
        }
        catch(EOFException e) {

               throw e;
        }
        catch (InterruptedIOException e) {
                // Nothing in this class resets this flag, so it stays true for callers to inspect.
                interrupted = true;                
                throw e;
        }
        catch(IOException e) { 

            throw e;
        }
        
        return(output);
    }
    
    public void writeObject(String OutputBuffer) throws IOException, UnsupportedEncodingException {
        try {                
            // The length prefix counts encoded bytes, not characters, matching what readObject
            // consumes.
            byte[] SendStream  = OutputBuffer.getBytes(JTSEncoding);
            int strLen = SendStream.length;
            oOut.writeInt(strLen);  	
            oOut.write(SendStream,0,strLen);
        } // try
        
        catch(IOException e) { 
            throw e;
        }    
    }
    
    /**
     * Frames may sit buffered in the output stream until this is called.
     */
    public void flush() throws IOException {
        try {
            oOut.flush();	
        }	
        catch(IOException e) { 
            throw e;
        }
    }
}
