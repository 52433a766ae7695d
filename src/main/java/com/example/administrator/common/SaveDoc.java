/*
 * Saves strings to a hidden folder on external storage with each byte XOR-ed with a fixed
 * constant, and reads them back. CreateFile appends the text to a staging file, then WriteFile
 * writes and flushes it and hands the file to Encrypt. Encrypt appends the XOR-ed bytes to the
 * named target and deletes the staging file. Decrypt reverses this into a temporary file, reads it
 * as UTF-8 and deletes it. The File fields are shared static state: Encrypt writes to whichever
 * Encrypt_File CreateFile or Decrypt set last.
 */
package com.example.administrator.common;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SaveDoc {
    public static String parentPathname = ".Tenmoveald";
    public static File New_File;
    public static File Encrypt_File;
    public static File Decrypt_File;
    /**
     * While true, Encrypt appends to the target, so each save adds to earlier saved data instead
     * of replacing it.
     */
    public static boolean isAppend = true;  //Encrypt append flag
    //create file
    public static void CreateFile(String s, String filename) throws IOException {
        if (TextUtils.isEmpty(filename)) {
            Log.e("common", "save file filename is null!");
            return;
        }
        try {
            New_File =new File( Environment.getExternalStorageDirectory() + File.separator + parentPathname,
                    ".newald.json" );

            Encrypt_File=new File( Environment.getExternalStorageDirectory() + File.separator + parentPathname,
                    filename );
            if(!New_File.getParentFile().exists()){
                New_File.getParentFile().mkdir();
                Log.i("common", "Create Parentfile");
            }

            // A freshly created staging file gets the text plus a newline. If the file is left
            // over from an earlier failed write, the text is appended with no newline.
            if (!New_File.exists()) {
                New_File.createNewFile();
                Log.i("common", "Create File");
                WriteFile(New_File, s + '\n');
            }else {
                WriteFile(New_File, s);
            }
            Log.i("common",New_File.getAbsolutePath());
        } catch (Exception e) {
            Log.e("common","CreateFile failed"+e.toString());
        }

    }
    public static void WriteFile(File outfile, String str) throws IOException {
        Log.i("common", "writefile is"+outfile.getAbsolutePath());
        // Empty text skips both the write and the encryption.
        if (TextUtils.isEmpty(str))
        {   Log.e("common", "save string is null!");
            return;}
        // Opened in append mode, so leftover staging text stays ahead of the new text.
        try (FileOutputStream fout = new FileOutputStream(outfile,true)) {
            fout.write(str.getBytes());
            fout.flush();
            Log.i("common", "Write File :" + str);
        } catch (Exception e) {
            Log.e("common", "Write File failed :" + e.toString());
            // Returning here skips Encrypt, so the staging file is kept.
            return;
        }
        //Encrypt
        Encrypt(outfile);
    }

    //Read file
    public static String ReadFile(File file){
        // Decodes the whole file as UTF-8 one char at a time. Gives null if opening or reading
        // fails and an empty string for an empty file.
        InputStreamReader in_inputStream = null;
        String outstr = null;
        try {
            in_inputStream = new InputStreamReader(new FileInputStream(file), "utf-8");
            StringBuffer out_strbuffer =new StringBuffer();
            int i=0;
            while ((i=in_inputStream.read())!=-1){
                out_strbuffer.append((char) i);
            }
             outstr=out_strbuffer.toString();

        } catch (IOException e) {
            Log.e("common","ReadFile failed "+e.toString());
        } finally {
            try {
                if (in_inputStream != null) in_inputStream.close();
            } catch (IOException e) {
                Log.e("common","ReadFile close failed "+e.toString());
            }
        }
        return  outstr;

    }
    // XOR each byte of the source file into Encrypt_File, then delete the source
    public static void Encrypt(File sourcefile) throws IOException {
        try {
            Log.i("common", "Encrypt!");
            try (InputStream inputStream = new FileInputStream(sourcefile);
                 FileOutputStream outputStream = new FileOutputStream(Encrypt_File,isAppend)) {
                int read = -1;
                while ((read = inputStream.read())!=-1){
                    // XOR with the same constant undoes itself, so Decrypt repeats this exact
                    // step: byte 0x41 becomes 0x69 here and 0x41 again there.
                    outputStream.write(read^40);
                }
            }
            // Reached only after the copy finishes; if the copy throws, the staging file is kept.
            sourcefile.delete();
        } catch (Exception e) {
            Log.e("common",  "Encrypt Failed!"+e.toString());
        }
    }
    //Decrypt
    public static String Decrypt(String filename) throws IOException{
        // Gives an empty string for an empty name, a missing target, empty content or any failure;
        // otherwise gives the decoded text.
        Log.i("common", "Decrypt!");
        String temp = "";
        if (TextUtils.isEmpty(filename)) {
            Log.e("common", "save file filename is null!");
            return temp;
        }
        try {
            // Also re-points the shared Encrypt_File, so later Encrypt calls append to this name.
            Encrypt_File = new File(Environment.getExternalStorageDirectory() + File.separator + parentPathname,
                    filename);
            Decrypt_File = new File(Environment.getExternalStorageDirectory() + File.separator + parentPathname,
                    ".decrypt.json");
            if(!Encrypt_File.exists()) {
                Log.i("common", "encrypt file is not exists!");
                return  temp;
            }

            try (InputStream inputStream = new FileInputStream(Encrypt_File);
                 FileOutputStream outputStream = new FileOutputStream(Decrypt_File)) {
                int read = -1;
                while ((read = inputStream.read()) != -1) {
                    outputStream.write(read ^ 40);
                }
            }
            //Read File
            temp = ReadFile(Decrypt_File);
            if (TextUtils.isEmpty(temp)) {
                return "";
            }
            Log.i("common", "File string is " + ReadFile(Decrypt_File));
            // The plain-text copy is removed once its content is held in memory.
            Decrypt_File.delete();
        } catch (Exception e){
            Log.e("common", "Decrypt File failed "+e.toString());
            Decrypt_File.delete();
            return "";
        }
        return temp;
    }
}
