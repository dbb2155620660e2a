/*
 * JUnit tests that write files under stubs/alfresco/repositorio and then check retrieval. The
 * first writes random bytes into a nested folder, runs Main and expects the same bytes at C:/temp.
 * The second expects a missing document to raise TechnicalDocumentoException naming its path, and
 * an empty file to yield null.
 */
package elranix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.altia.agora.business.sge.plugin.documentos.GestorAlfrescoImpl;
import es.altia.agora.business.sge.plugin.documentos.exception.TechnicalDocumentoException;
import es.altia.agora.business.sge.plugin.documentos.vo.DocumentoGestor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class MainTest {

    @Test
    public void guardaElDocumentoDelGestor() throws Exception {
        // A random UUID makes the content unique per run, so a file left over from an earlier run
        // cannot satisfy the assertion.
        byte[] contenido = UUID.randomUUID().toString().getBytes();
        Path carpeta = Paths.get("stubs/alfresco/repositorio",
                "FLEXIA", "0-ENTORNO DE PRUEBAS", "TESTPROC-TESTPROC", "2014-TESTPROC-000021");
        Files.createDirectories(carpeta);
        Files.write(carpeta.resolve("ALFRESCO2-0001-0002-0001.doc"), contenido);
        Files.write(Paths.get("C:\\temp\\EclipseLink_JPA_UserGuide.pdf"), contenido);
        Files.createDirectories(Paths.get("C:/temp"));
        Main.main(new String[0]);
        assertArrayEquals(contenido, Files.readAllBytes(Paths.get("C:/temp/ALFRESCO2-0001-0002-0001.doc")));
    }

    @Test
    public void documentoNoGuardadoLanzaTechnicalDocumentoExceptionYVacioDaNull() throws Exception {
        DocumentoGestor doc = new DocumentoGestor();
        doc.setUrlGestor("http://localhost:8082/alfresco/api");
        doc.setUsuarioGestor("admin");
        doc.setPaswordGestor("<PASSWORD>");
        doc.setListaCarpetas(new ArrayList<>(List.of("FLEXIA")));
        doc.setNombreFicheroCompleto("NO-GUARDADO.doc");
        TechnicalDocumentoException e = assertThrows(TechnicalDocumentoException.class,
                () -> new GestorAlfrescoImpl().getDocumento(doc));
        // The path here is built from one folder and the file name, giving
        // /FLEXIA/NO-GUARDADO.doc.
        assertTrue(e.getDescripcionError().contains("/FLEXIA/NO-GUARDADO.doc"));
        // createDirectories returns the folder path, so the zero-byte file is written inside
        // FLEXIA, and the assertion below expects null for it.
        Files.write(Files.createDirectories(Paths.get("stubs/alfresco/repositorio/FLEXIA")).resolve("VACIO.doc"), new byte[0]);
        doc.setNombreFicheroCompleto("VACIO.doc");
        assertNull(new GestorAlfrescoImpl().getDocumento(doc));
    }
}
