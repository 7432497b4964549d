package model.sia.dao;

/** Resultado do processamento de uma inscrição online: os erros e se criou uma tentativa. */
public class ProcessarInscricaoData {

	private String errors;
	private boolean tentativaCriada;

	public String getErrors() {
		return errors;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public boolean isTentativaCriada() {
		return tentativaCriada;
	}

	public void setTentativaCriada(boolean tentativaCriada) {
		this.tentativaCriada = tentativaCriada;
	}
}
