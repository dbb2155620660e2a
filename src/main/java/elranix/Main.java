/*
 * Reads a local file only to report its name, extension and length, then builds a fixed document
 * description and asks the document manager plugin to fetch that document, saving any returned
 * bytes under the temp folder. The local file's content is never sent, so the request depends only
 * on the values set on the descriptor. Plugin errors print their code and description, and any
 * other exception prints its stack trace.
 */
package elranix;

import es.altia.agora.business.sge.plugin.documentos.GestorAlfrescoImpl;
import es.altia.agora.business.sge.plugin.documentos.exception.TechnicalDocumentoException;
import es.altia.agora.business.sge.plugin.documentos.vo.DocumentoGestor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Main {
    
    private String urlGestor = "http://localhost:8082/alfresco/api";
    private String userGestor = "admin";
    private String passwordGestor = "<PASSWORD>";
    
    public static void main(String[] args) {
        try{
            
            String nameFile = "C:\\temp\\EclipseLink_JPA_UserGuide.pdf";
            File fOrigen = new File(nameFile);
            // When the source file is absent, main ends without output and the plugin is never
            // called.
            if(fOrigen!=null && fOrigen.exists()){
                FileInputStream fis = new FileInputStream(fOrigen);
                // The buffer is one byte longer than the file, so a 100-byte file reports a length
                // of 101 below; a single read call fills it.
                byte[] contenido = new byte[(int)fOrigen.length()+1];
                fis.read(contenido);
                fis.close();
                
                String nombreFichero = fOrigen.getName();
                String extension = "";
                // The regex splits on each literal dot, so "EclipseLink_JPA_UserGuide.pdf" gives
                // two parts; a name with no dot or with two dots fails the check below, and
                // nothing further happens.
                String[] datos = nombreFichero.split("[.]");
                if(datos!=null && datos.length==2) {
                    nombreFichero = datos[0];
                    extension = datos[1];
                    System.out.println("Nombre fichero: " + fOrigen.getName());
                    System.out.println(" Extensi\u00f3n fichero: " + datos[1]);
                    System.out.println("La longitud del fichero le\u00eddo es: " + contenido.length);
                    // These fields name the document to fetch and carry the settings for
                    // connecting to the manager.
                    DocumentoGestor doc = new DocumentoGestor();                                        
                    doc.setCodDocumento(1);
                    doc.setCodMunicipio(0);
                    doc.setCodProcedimiento("TESTPROC");
                    doc.setCodTramite(2);
                    doc.setCodUsuario(5);
                    doc.setDocRelacion(false);
                    doc.setEjercicio(2014);                                              
                    doc.setExtension("doc");
                    doc.setNombreDocumento("ALFRESCO2-0001-0002-0001");
                    doc.setNombreFicheroCompleto("ALFRESCO2-0001-0002-0001.doc");
                                        
                    doc.setCarpetaRaiz("FLEXIA");
                    doc.setNombreOrganizacion("ENTORNO DE PRUEBAS");
                    doc.setNombreProcedimiento("NUEVO");
                    doc.setNumeroDocumento("1");
                    doc.setNumeroExpediente("2010/NUEVO/000002");                    
                    doc.setOcurrenciaTramite(1);
                    doc.setPaswordGestor("<PASSWORD>");
                    doc.setUrlGestor("http://localhost:8082/alfresco/api");
                    doc.setUsuarioGestor("admin");
                    doc.setDocRelacion(false);
                    
                    // Folder names keep the order in which they are added, starting with the same
                    // root name set above.
                    ArrayList<String> carpetas = new ArrayList<>();
                    carpetas.add("FLEXIA");
                    carpetas.add("0-ENTORNO DE PRUEBAS");
                    carpetas.add("TESTPROC-TESTPROC");
                    carpetas.add("2014-TESTPROC-000021");
                    doc.setListaCarpetas(carpetas);
                    /////////////// Aqui empieza el plugin
                    GestorAlfrescoImpl gestor = new GestorAlfrescoImpl();
                    // getDocumento may return null, and the length print treats null as 0.
                    byte[] salida = gestor.getDocumento(doc);
                    System.out.println("salida: leng  " + (salida == null ? 0 : salida.length));
                    // Only a result of at least one byte is written, so a null or empty result
                    // saves nothing.
                    if(salida!=null && salida.length >= 1) {
                        System.out.println(" ====> Guardando el fichero en destino");
                        // The output name comes from the descriptor's full file name rather than
                        // the source file, so each run writes the same path, and FileOutputStream
                        // replaces any earlier content.
                        File destino = new File("C://temp//"+doc.getNombreFicheroCompleto());
                        if(!destino.exists()) destino.createNewFile();
                        FileOutputStream fos = new FileOutputStream(destino);
                        fos.write(salida);
                        fos.flush();
                        fos.close();           
                    } //fin if
                    ///////////// Fin del plug-in
                }// Fin if de extension
            }
        }catch(TechnicalDocumentoException e) {
            // Plugin failures report their own code and description instead of a stack trace.
            System.out.println(" =========> COD_ERROR : " +e.getCodigo());
            System.out.println(" =========> DESC_ERROR : " + e.getDescripcionError());
        }catch(Exception e){
            e.printStackTrace();
        }      
    }//fin main
}//fin classs
