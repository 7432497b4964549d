package model.sia.dao;

import model.dao.BaseHome;

/** Acesso aos tipos de aluno pedidos na matrícula online. */
public abstract class TipoAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TipoAlunoData.class;
}
