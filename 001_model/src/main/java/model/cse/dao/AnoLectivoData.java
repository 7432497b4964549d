package model.cse.dao;

/**
 * Uma linha de AnoLectivoHome: uma propriedade por coluna seleccionada.
 */
public class AnoLectivoData {

	private String cdLectivo;
	private String cdLectivoForm;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdLectivoForm() {
		return cdLectivoForm;
	}

	public void setCdLectivoForm(String cdLectivoForm) {
		this.cdLectivoForm = cdLectivoForm;
	}
}
