/*
 * Checked exception with a numeric code and a description, the description doubling as the
 * exception message; Lombok generates both getters.
 */
package es.altia.agora.business.sge.plugin.documentos.exception;

import lombok.Getter;

@Getter
public class TechnicalDocumentoException extends Exception {
    private final int codigo;
    private final String descripcionError;

    public TechnicalDocumentoException(int codigo, String descripcionError) {
        super(descripcionError);
        this.codigo = codigo;
        this.descripcionError = descripcionError;
    }
}
