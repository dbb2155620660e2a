/*
 * Mutable value object with Lombok getters and setters describing one stored document and the
 * repository holding it. GestorAlfrescoImpl reads only the folder list, full file name, URL and
 * credentials, so the remaining fields are carried but unused there.
 */
package es.altia.agora.business.sge.plugin.documentos.vo;

import java.util.ArrayList;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DocumentoGestor {
    private int codDocumento;
    private int codMunicipio;
    private String codProcedimiento;
    private int codTramite;
    private int codUsuario;
    private boolean docRelacion;
    private int ejercicio;
    private String extension;
    private String nombreDocumento;
    private String nombreFicheroCompleto;
    private String carpetaRaiz;
    private String nombreOrganizacion;
    private String nombreProcedimiento;
    private String numeroDocumento;
    private String numeroExpediente;
    private int ocurrenciaTramite;
    private String paswordGestor;
    private String urlGestor;
    private String usuarioGestor;
    private ArrayList<String> listaCarpetas;
}
