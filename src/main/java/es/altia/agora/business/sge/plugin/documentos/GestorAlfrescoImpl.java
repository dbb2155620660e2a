/*
 * Fetches a document's bytes from a CMIS repository over the AtomPub binding. getDocumento builds
 * a repository path from the folder list and file name, then opens a session using the document's
 * endpoint and credentials. It reads the content stream and wraps CMIS or I/O failures in
 * TechnicalDocumentoException with code 1.
 */
package es.altia.agora.business.sge.plugin.documentos;

import es.altia.agora.business.sge.plugin.documentos.exception.TechnicalDocumentoException;
import es.altia.agora.business.sge.plugin.documentos.vo.DocumentoGestor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.apache.chemistry.opencmis.client.api.Document;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.client.runtime.SessionFactoryImpl;
import org.apache.chemistry.opencmis.commons.SessionParameter;
import org.apache.chemistry.opencmis.commons.data.ContentStream;
import org.apache.chemistry.opencmis.commons.enums.BindingType;
import org.apache.chemistry.opencmis.commons.exceptions.CmisBaseException;

public class GestorAlfrescoImpl {

    public byte[] getDocumento(DocumentoGestor doc) throws TechnicalDocumentoException {
        // For folders [A, B] and file f.doc the path is /A/B/f.doc, and an empty folder list gives
        // //f.doc. A null folder list fails here, before the try, so that failure is not wrapped.
        String ruta = "/" + String.join("/", doc.getListaCarpetas()) + "/" + doc.getNombreFicheroCompleto();
        Map<String, String> parametros = new HashMap<>();
        parametros.put(SessionParameter.BINDING_TYPE, BindingType.ATOMPUB.value());
        parametros.put(SessionParameter.ATOMPUB_URL, doc.getUrlGestor() + "/-default-/public/cmis/versions/1.0/atom");
        parametros.put(SessionParameter.USER, doc.getUsuarioGestor());
        parametros.put(SessionParameter.PASSWORD, doc.getPaswordGestor());
        try {
            // The first repository the endpoint reports is used, and each call creates its own
            // session.
            Session sesion = SessionFactoryImpl.newInstance().getRepositories(parametros).get(0).createSession();
            Document documento = (Document) sesion.getObjectByPath(ruta);
            ContentStream contenido = documento.getContentStream();
            // A document with no content stream yields null rather than an empty array.
            if (contenido == null) return null;
            try (InputStream is = contenido.getStream()) {
                return is.readAllBytes();
            }
        } catch (CmisBaseException | IOException e) {
            // The failing path is put in the description so callers can see which document was
            // requested.
            throw new TechnicalDocumentoException(1, "Error al recuperar " + ruta + ": " + e.getMessage());
        }
    }
}
