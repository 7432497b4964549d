/*
 * Stand-in for the maker's SIGES model row of SIGES.T_TBNACIONA (pt.digitalis.siges.model.data.siges.TableNaciona):
 * a country's code and name.
 */
package pt.digitalis.siges.model.data.siges;

public class TableNaciona {

	private final Long codeNaciona;

	private final String descPais;

	public TableNaciona(Long codeNaciona, String descPais) {
		this.codeNaciona = codeNaciona;
		this.descPais = descPais;
	}

	public Long getCodeNaciona() {
		return codeNaciona;
	}

	public String getDescPais() {
		return descPais;
	}
}
